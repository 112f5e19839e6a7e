/*
 * Callable that does nothing; the dialog's default dismiss callback.
 */
package unnamed

object EmptyDismissAction : () -> Unit {
    fun doNothing() {}

    override fun invoke() {
        doNothing()
    }
}
