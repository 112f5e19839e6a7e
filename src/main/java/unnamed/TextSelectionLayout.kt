/*
 * Pairs optional layout coordinates with an optional text layout result to answer selection
 * queries. The class is open so subclasses can override both queries. For Empty, both values are
 * null, so getSelectionPath returns null and hasVisibleSelection returns false.
 */
package unnamed

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow

internal open class TextSelectionLayout(
  val layoutCoordinates: LayoutCoordinates?,
  val textLayoutResult: TextLayoutResult?,
) {

  fun copy(
    layoutCoordinates: LayoutCoordinates? = this.layoutCoordinates,
    textLayoutResult: TextLayoutResult? = this.textLayoutResult,
  ): TextSelectionLayout = TextSelectionLayout(layoutCoordinates, textLayoutResult)

  /**
   * Returns null whenever no text layout result is present.
   */
  open fun getSelectionPath(start: Int, end: Int): Path? {
    return textLayoutResult?.getPathForRange(start, end)
  }

  // True when the text overflows its bounds and the overflow is not drawn visibly
  open fun hasVisibleSelection(): Boolean =
    textLayoutResult?.run {
      layoutInput.overflow != TextOverflow.Visible && hasVisualOverflow
    } == true

  companion object {
    val Empty = TextSelectionLayout(null, null)
  }
}
