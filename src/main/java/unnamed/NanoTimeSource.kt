/*
 * Supplies time readings from the system's monotonic nanosecond clock.
 */
package unnamed

object NanoTimeSource : TimeSource() {
    override fun nanoTime(): Long = System.nanoTime()
}
