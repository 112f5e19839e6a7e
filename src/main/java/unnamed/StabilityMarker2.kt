/*
 * Declares an empty class marked with inferred Compose stability.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class StabilityMarker2
