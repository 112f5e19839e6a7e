/*
 * Holds the consecutive launch crash count and the crash flags from the previous run, with a
 * readable string form.
 */
package unnamed

internal class LastRunInfo(
    val consecutiveLaunchCrashes: Int,
    val crashed: Boolean,
    val crashedDuringLaunch: Boolean,
) {
    override fun toString(): String {
        return "LastRunInfo(consecutiveLaunchCrashes=$consecutiveLaunchCrashes, crashed=$crashed, crashedDuringLaunch=$crashedDuringLaunch)"
    }
}
