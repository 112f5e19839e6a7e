/*
 * Empty action used as the no-op default for TvAlertDialog's onConfirm.
 */
package unnamed

internal object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
