/*
 * Converts text options into the integer codes used by Android's Layout and LineBreakConfig. It
 * also adds an IndentationFixSpan to text and counts the lines that fit within a height. Each
 * public extension is a thin wrapper around a function further down. Values with no matching case
 * fall back to 0 or to a NONE constant.
 */
package unnamed

import android.graphics.text.LineBreakConfig
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import androidx.compose.ui.unit.TextUnit

/**
 * Attaches an [IndentationFixSpan] at the end of the text.
 */
fun CharSequence.ellipsize(): CharSequence = addEllipsisSpan()

/**
 * Counts the lines whose bottom does not exceed the given [height].
 */
fun TextLayout.countVisibleLines(height: Int): Int = countVisibleLinesOf(height)

/**
 * Checks whether the span should be attached, based on the ellipsis flag, lineHeight and
 * textAlign.
 */
fun TextStyle.needsEllipsis(allowWrap: Boolean): Boolean =
  needsEllipsisFor(this, allowWrap)

fun TextAlign.toLayoutAlignment(): Int = mapTextAlign(this)

fun LineBreak.Strategy.toBreakStrategy(): Int = mapBreakStrategy(this)

fun Hyphens.toHyphensMode(): Int = mapHyphens(this)

fun LineBreak.Strictness.toLineBreakStrictness(): Int = mapLineBreakStrictness(this)

fun LineBreak.WordBreak.toLineBreakWordStyle(): Int = mapLineBreakWordStyle(this)

fun TextGranularity.toWordStyle(): Int = mapWordStyle()

fun CharSequence.addEllipsisSpan(): CharSequence {
  // Empty text has no last character to mark, so it is returned unchanged.
  if (isEmpty()) return this
  // A Spannable receiver is marked in place, so the caller's object changes. Any other text is
  // first copied into a new SpannableString.
  val src = if (this is Spannable) this else SpannableString(this)
  // The span sits on the empty range at the last index; for length 5 that is start 4, end 4.
  src.setSpan(IndentationFixSpan(), src.length - 1, src.length - 1)
  return src
}

fun TextLayout.countVisibleLinesOf(maxHeight: Int): Int {
  // Lines are checked from the top, and the first line whose bottom exceeds maxHeight ends the
  // count. For example, bottoms of 20, 40 and 60 with maxHeight 45 give 2.
  for (line in 0 until lineCount) {
    if (getLineBottom(line) > maxHeight) {
      return line
    }
  }
  // Reached when every line fits, including when lineCount is 0, which returns 0.
  return lineCount
}

fun needsEllipsisFor(textStyle: TextStyle, ellipsis: Boolean): Boolean {
  // True only when ellipsis is requested, the line height is set and nonzero, and the alignment is
  // not Unspecified, Start or Justify.
  return ellipsis &&
      textStyle.lineHeight != 0.sp &&
      textStyle.lineHeight != TextUnit.Unspecified &&
      textStyle.textAlign != TextAlign.Unspecified &&
      textStyle.textAlign != TextAlign.Start &&
      textStyle.textAlign != TextAlign.Justify
}

// Maps the alignment to the integer code used by the text layout.
private fun mapTextAlign(align: TextAlign): Int {
  // Any alignment not listed, such as Justify or Unspecified, falls through to 0, the same code as
  // Start.
  return when {
    align == TextAlign.Left -> 3
    align == TextAlign.Right -> 4
    align == TextAlign.Center -> 2
    align == TextAlign.Start -> 0
    align == TextAlign.End -> 1
    else -> 0
  }
}

private fun mapBreakStrategy(breakStrategy: LineBreak.Strategy): Int {
  // An unmatched strategy returns 0, which equals BREAK_STRATEGY_SIMPLE.
  return when (breakStrategy) {
    LineBreak.Strategy.Simple -> Layout.BREAK_STRATEGY_SIMPLE
    LineBreak.Strategy.Balanced -> Layout.BREAK_STRATEGY_BALANCED
    LineBreak.Strategy.HighQuality -> Layout.BREAK_STRATEGY_HIGH_QUALITY
    else -> 0
  }
}

private fun mapHyphens(hyphens: Hyphens): Int = when (hyphens) {
  // Above S_V2 (API 32), Auto uses the fast full hyphenation mode; older levels use the plain full
  // mode.
  Hyphens.Auto -> if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
    Layout.HYPHENATION_FREQUENCY_FULL_FAST
  } else {
    Layout.HYPHENATION_FREQUENCY_FULL
  }
  Hyphens.None -> Layout.HYPHENATION_FREQUENCY_NONE
  else -> Layout.HYPHENATION_FREQUENCY_NONE
}

private fun mapLineBreakStrictness(lineBreakStrictness: LineBreak.Strictness): Int = when (lineBreakStrictness) {
  LineBreak.Strictness.Default -> LineBreakConfig.LINE_BREAK_STYLE_NONE
  LineBreak.Strictness.Loose -> LineBreakConfig.LINE_BREAK_STYLE_LOOSE
  LineBreak.Strictness.Normal -> LineBreakConfig.LINE_BREAK_STYLE_NORMAL
  LineBreak.Strictness.Strict -> LineBreakConfig.LINE_BREAK_STYLE_STRICT
  else -> LineBreakConfig.LINE_BREAK_STYLE_NONE
}

private fun mapLineBreakWordStyle(lineBreakWordStyle: LineBreak.WordBreak): Int = when (lineBreakWordStyle) {
  LineBreak.WordBreak.Default -> LineBreakConfig.LINE_BREAK_WORD_STYLE_NONE
  LineBreak.WordBreak.Phrase -> LineBreakConfig.LINE_BREAK_WORD_STYLE_PHRASE
  else -> LineBreakConfig.LINE_BREAK_WORD_STYLE_NONE
}

// Maps the granularity to the integer code used by the text layout.
private fun TextGranularity.mapWordStyle(): Int = when (this) {
  TextGranularity.Character -> 0
  TextGranularity.Word -> 1
  else -> 0
}
