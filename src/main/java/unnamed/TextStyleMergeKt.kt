package unnamed

internal fun mergePlatformStyles(
    platformSpanStyle: PlatformSpanStyle?,
    platformParagraphStyle: PlatformParagraphStyle?
): TextStyleSpecPlatform? = createPlatformTextStyle(platformSpanStyle, platformParagraphStyle)

internal fun createPlatformTextStyle(
    platformSpanStyle: PlatformSpanStyle?,
    platformParagraphStyle: PlatformParagraphStyle?
): TextStyleSpecPlatform? {
    // Returns null only when both parts are null. Otherwise the factory receives the non-null part
    // and the possibly null other one.
    return if (platformSpanStyle == null && platformParagraphStyle == null) {
        null
    } else {
        PlatformStyleFactory.create(platformSpanStyle, platformParagraphStyle)
    }
}

/**
 * The same fraction goes to the span and paragraph lerps. No clamping happens here.
 */
internal fun lerpTextStyle(start: TextStyleSpec, stop: TextStyleSpec, fraction: Float): TextStyleSpec {
    val spanStyle = SpanStyles.lerp(
        start.toSpanStyle(),
        stop.toSpanStyle(),
        fraction
    )

    // Paragraph attributes are interpolated independently of the span attributes above.
    val paragraphStyle = ParagraphStyles.lerp(start.toParagraphStyle(), stop.toParagraphStyle(), fraction)

    return TextStyleSpec(
        spanStyle,
        paragraphStyle
    )
}

/**
 * Builds a new [TextStyleSpec] from the resolved span and paragraph parts of [style], the
 * paragraph part being resolved against [direction]; the platform style is kept as is.
 *
 * @param style the [TextStyleSpec] to resolve
 * @param direction the [LayoutDirection] to resolve the paragraph part with
 * @return the resolved [TextStyleSpec]
 */
internal fun resolveTextStyleDirection(
    style: TextStyleSpec,
    direction: LayoutDirection
): TextStyleSpec {
    // Only the paragraph part depends on direction. The span part is resolved without it.
    return TextStyleSpec(
        SpanStyles.resolve(style.spanStyle),
        ParagraphStyles.resolve(style.paragraphStyle, direction),
        style.platformStyle
    )
}

/**
 * Turns the text directions that depend on the layout direction into concrete ones for the
 * given [layoutDirection]; any other text direction is returned unchanged.
 *
 * @param layoutDirection the layout direction to resolve against
 * @param textDirection the text direction to be resolved
 * @return the resolved text direction
 */
fun resolveTextDirection(
    layoutDirection: LayoutDirection,
    textDirection: TextDirection
): TextDirection {
    return when (textDirection) {
        // Content still follows the text content; the layout direction only chooses the fallback.
        TextDirection.Content -> {
            when (layoutDirection) {
                LayoutDirection.Ltr -> TextDirection.ContentOrLtr
                LayoutDirection.Rtl -> TextDirection.ContentOrRtl
            }
        }

        // Unspecified takes the layout direction outright.
        TextDirection.Unspecified -> {
            when (layoutDirection) {
                LayoutDirection.Ltr -> TextDirection.Ltr
                LayoutDirection.Rtl -> TextDirection.Rtl
            }
        }

        else -> textDirection
    }
}
