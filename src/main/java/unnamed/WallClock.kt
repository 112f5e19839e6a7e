/*
 * Reports the current time as epoch milliseconds from System.currentTimeMillis.
 */
package unnamed

import com.lorbetor.core.clock.Clock

import javax.inject.Inject

class WallClock @Inject constructor() : Clock {
    override fun now(): Long = System.currentTimeMillis()
}
