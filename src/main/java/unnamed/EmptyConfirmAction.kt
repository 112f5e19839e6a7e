/*
 * Callable that does nothing; the dialog's default confirm callback.
 */
package unnamed

object EmptyConfirmAction : () -> Unit {
    fun doNothing() {}

    override fun invoke() {
        doNothing()
    }
}
