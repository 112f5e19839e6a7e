/*
 * Pairs a text value with the OffsetMapping that maps its cursor offsets.
 */
package unnamed

import androidx.compose.ui.text.b
import androidx.compose.ui.text.input.OffsetMapping

data class TransformedText(val text: b, val offsetMapping: OffsetMapping)
