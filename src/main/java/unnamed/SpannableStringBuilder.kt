/*
 * Converts Compose styled text into an Android SpannableString. Each span style becomes platform
 * spans for color, size, weight and style, font family, underline, strikethrough, horizontal
 * scale, letter spacing and shadow. toSpannableString copies the text, applies every span style,
 * then adds spans for TTS, URL and link annotations. It takes the URL and link spans from the
 * given cache. toUrlAnnotation narrows a link range to a URL range for that cache lookup.
 */
package unnamed

import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import androidx.annotation.RestrictTo
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedString.Range
import androidx.compose.ui.text.InternalTextApi
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.util.fastForEach

/**
 * Applies [SpanStyle] to this [SpannableString] for the character range [start, end]
 */
fun SpannableString.applySpanStyle(
    spanStyle: SpanStyle,
    start: Int,
    end: Int,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
) {
    // Color and font size are delegated to SpanStyleApplier; the density is passed so the size can
    // be converted.
    SpanStyleApplier.applyColor(this, spanStyle.color, start, end)
    SpanStyleApplier.applyFontSize(this, spanStyle.fontSize, density, start, end)
    // Either weight or style is enough. The missing one defaults to Normal, so an italic-only
    // style becomes Normal weight plus Italic in a single StyleSpan.
    if (spanStyle.fontWeight != null || spanStyle.fontStyle != null) {
        val weight = spanStyle.fontWeight ?: FontWeight.Normal
        val style = spanStyle.fontStyle ?: FontStyle.Normal
        setSpan(
            StyleSpan(androidx.compose.ui.text.font.b.c(weight, style.value)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    val fontFamily = spanStyle.fontFamily
    if (fontFamily != null) {
        // Generic families become a TypefaceSpan by family name. Other families are resolved to a
        // Typeface only on API 28 (P) and above, and get no family span on older versions.
        if (fontFamily is GenericFontFamily) {
            setSpan(
                TypefaceSpan(fontFamily.name),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Synthesis defaults to All when the style sets none, and the resolver's value is
                // cast to Typeface.
                val typeface = fontFamilyResolver.resolve(
                    fontFamily = fontFamily,
                    fontSynthesis = spanStyle.fontSynthesis ?: FontSynthesis.All
                ).value as Typeface
                setSpan(
                    TypefaceSpanHelper.instance.createTypefaceSpan(typeface),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    // Underline and line-through are checked separately, so a combined decoration gets both spans.
    spanStyle.textDecoration?.let {
        if (it.contains(TextDecoration.Underline)) {
            setSpan(
                UnderlineSpan(),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (it.contains(TextDecoration.LineThrough)) {
            setSpan(
                StrikethroughSpan(),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Only scaleX of the geometric transform is applied.
    spanStyle.textGeometricTransform?.let {
        setSpan(
            ScaleXSpan(it.scaleX),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // Letter spacing and shadow are delegated to SpanStyleApplier with the same range.
    SpanStyleApplier.applyLetterSpacing(
        this,
        spanStyle.letterSpacing,
        start,
        end
    )
    SpanStyleApplier.applyShadow(
        this,
        spanStyle.shadow,
        start,
        end
    )
}

/**
 * Converts [AnnotatedString] to [SpannableString] with all its styling information.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@InternalTextApi
fun AnnotatedString.toSpannableString(
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
    urlSpanCache: UrlSpanCache,
): SpannableString {
    // The ranges of styles and annotations are used as span bounds on this copy of the text.
    val spannableString = SpannableString(text)

    // styles are applied without their font family, so no font gets resolved here
    spanStyles?.fastForEach { (style, start, end) ->
        spannableString.applySpanStyle(style.copy(fontFamily = null), start, end, density, fontFamilyResolver)
    }

    // TTS annotations across the whole text, from 0 to length, each get a span from
    // LinkSpanFactory.
    getTtsAnnotations(0, length).fastForEach { (annotation, start, end) ->
        spannableString.setSpan(
            LinkSpanFactory.createSpan(annotation),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // URL annotation spans come from urlSpanCache and are not built here.
    getUrlAnnotations(0, length).fastForEach { (annotation, start, end) ->
        spannableString.setSpan(
            urlSpanCache.getUrlSpan(annotation),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // Url links without a listener get a plain URL span, all other links a link span
    getLinkAnnotations(0, length).fastForEach {
        val url = it.item
        if (url is LinkAnnotation.Url && url.linkInteractionListener == null) {
            // Reached only after the is-check above, so the cast inside toUrlAnnotation matches
            // the item.
            val urlAnnotation = it.toUrlAnnotation()
            spannableString.setSpan(
                urlSpanCache.getUrlAnnotationSpan(urlAnnotation),
                it.start,
                it.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableString.setSpan(
                urlSpanCache.getLinkSpan(it),
                it.start,
                it.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    return spannableString
}

fun Range<LinkAnnotation>.toUrlAnnotation(): Range<LinkAnnotation.Url> {
    // A non-Url item makes this cast throw ClassCastException; start and end are copied unchanged.
    val url = item as LinkAnnotation.Url
    return Range<LinkAnnotation.Url>(
        item = url,
        start = start,
        end = end
    )
}
