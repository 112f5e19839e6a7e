package unnamed

import androidx.compose.runtime.Immutable

/**
 * An empty class that the Immutable annotation declares unchanging to Compose.
 */
@Immutable
class StabilityMarker4
