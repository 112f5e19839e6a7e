/*
 * Empty action used as the no-op default for TvAlertDialog's onCancel.
 */
package unnamed

internal object NoOpAction3 : () -> Unit {
    override fun invoke() {}
}
