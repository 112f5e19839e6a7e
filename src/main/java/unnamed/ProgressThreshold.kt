package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// length and progress are given in seconds
fun isNearEnd(length: Long, progress: Long, threshold: Duration = 30.toDuration(DurationUnit.SECONDS)): Boolean {
    // True only when remaining time is strictly below the threshold: 600 and 575 leave 25, true;
    // 570 leaves 30, false.
    return length - progress < threshold.inWholeSeconds
}
