package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import java.util.Locale

/**
 * Build a [ParagraphIntrinsics] with given text, style and spanStyles.
 */
fun createParagraphIntrinsics(
    text: String,
    style: TextStyleSpec,
    spanStyles: List<AnnotatedString.Range<SpanStyle>>,
    placeholders: List<AnnotatedString.Range<Placeholder>>,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
): ParagraphIntrinsics =
    PlatformParagraphIntrinsics(
        text = text,
        style = style,
        spanStyles = spanStyles,
        placeholders = placeholders,
        fontFamilyResolver = fontFamilyResolver,
        density = density,
    )

fun shouldUseEmojiCompat(style: TextStyleSpec): Boolean {
    return style.hasEmojiCompat()
}

/**
 * True unless the paragraph style explicitly sets emoji support to [EmojiSupport.None].
 */
fun TextStyleSpec.hasEmojiCompat(): Boolean {
    // A null anywhere in this chain yields null, which counts as emoji support enabled.
    val emojiSupport = platformStyle?.paragraphStyle?.emojiSupport

    return emojiSupport != EmojiSupport.None
}

/**
 * Convert a [TextDirection] into an integer direction code; content based directions
 * are resolved from the layout direction of the first locale (or the default locale).
 */
fun resolveTextDirectionAlgorithm(textDirection: TextDirection, localeList: LocaleList?): Int {
    return when {
        // Codes: 0 Ltr, 1 Rtl, 2 content-or-Ltr, 3 content-or-Rtl; explicit directions map
        // straight through.
        textDirection == TextDirection.ContentOrLtr -> 2
        textDirection == TextDirection.ContentOrRtl -> 3
        textDirection == TextDirection.Ltr -> 0
        textDirection == TextDirection.Rtl -> 1
        textDirection == TextDirection.Content || textDirection == TextDirection.Unspecified -> {
            // Only the first locale decides; a null list falls back to the JVM default locale.
            val locale = localeList?.get(0)?.platformLocale ?: Locale.getDefault()
            // Any layout direction other than 0 or 1 falls back to content-or-Ltr.
            when (layoutDirectionOf(locale)) {
                0 -> 2
                1 -> 3
                else -> 2
            }
        }
        else -> error("Invalid TextDirection.")
    }
}
