/*
 * Base type marked for Compose as immutable, for subclasses to extend.
 */
package unnamed

import androidx.compose.runtime.Immutable

@Immutable
abstract class ImmutableBase
