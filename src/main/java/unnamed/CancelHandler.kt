/*
 * Declares a cancellation hook that can also be called as a function.
 */
package unnamed

abstract class CancelHandler : CancellationBase(), (Throwable?) -> Unit {
    abstract fun onCancellation(cause: Throwable?)
}
