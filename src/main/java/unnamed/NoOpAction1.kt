/*
 * Empty action used as the no-op default for TvAlertDialog's onDismissRequest.
 */
package unnamed

internal object NoOpAction1 : () -> Unit {
    override fun invoke() {}
}
