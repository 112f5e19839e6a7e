/*
 * Abstract base whose subclasses render a given table to an untyped result.
 */
package unnamed

import androidx.compose.runtime.p

internal abstract class TableRenderer {
    abstract fun render(table: p): Any
}
