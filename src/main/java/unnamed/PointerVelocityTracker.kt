package unnamed

/**
 * Accumulates positions and calculates velocity.
 */
class PointerVelocityTracker {
    /**
     * Impulse where isAtLeastM holds, Lsq2 otherwise; both axis trackers share this choice.
     */
    private val estimationStrategy =
        if (isAtLeastM) AxisVelocityTracker.Strategy.Impulse else AxisVelocityTracker.Strategy.Lsq2

    private val xTracker = AxisVelocityTracker(strategy = estimationStrategy)
    private val yTracker = AxisVelocityTracker(strategy = estimationStrategy)

    private var startPosition = Offset.Unspecified

    /**
     * Adds position information for a given pointer at a particular time. This data
     * will be used to estimate the velocity of the pointer at the given time.
     */
    fun addPosition(timeMillis: Long, position: Offset): Unit {
        // Both axes get the same timestamp, so their samples stay paired.
        xTracker.addDataPoint(timeMillis, position.x)
        yTracker.addDataPoint(timeMillis, position.y)
    }

    /**
     * Computes the estimated velocity of the pointer at the time of the last provided data point.
     */
    fun calculateVelocity(maximumVelocity: Velocity): Velocity {
        // The negated conjunction makes NaN components fail too, since NaN > 0 is false.
        if (!(maximumVelocity.x > 0 && maximumVelocity.y > 0)) {
            preconditionFailed(
                "maximumVelocity should be a positive value. " +
                        "You specified=$maximumVelocity"
            )
        }

        // Each axis receives only its own maximum.
        return Velocity(
            x = xTracker.calculateVelocity(maximumVelocity.x),
            y = yTracker.calculateVelocity(maximumVelocity.y)
        )
    }

    /**
     * Clears all tracking history.
     */
    fun resetTracking(): Unit {
        xTracker.resetTracking()
        yTracker.resetTracking()
        lastEventTime = 0
    }

    /**
     * addPosition never updates this; only resetTracking or callers change it.
     */
    var lastEventTime: Long = 0

}
