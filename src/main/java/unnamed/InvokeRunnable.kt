/*
 * Adapts a Kotlin lambda to Runnable; each run() invokes action once.
 */
package unnamed

class InvokeRunnable(
  @JvmField val action: () -> Unit
) : Runnable {
  override fun run() {
    action()
  }
}
