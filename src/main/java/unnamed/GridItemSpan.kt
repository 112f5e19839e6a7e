package unnamed

import androidx.compose.runtime.Immutable

/**
 * Span of a grid item; the current line span is kept in the low bits of the packed value.
 */
@Immutable
@JvmInline
internal value class GridItemSpan(private val packedValue: Long) {
    /**
     * toInt keeps only the low 32 bits of the packed value.
     */
    val currentLineSpan: Int get() = packedValue.toInt()
}
