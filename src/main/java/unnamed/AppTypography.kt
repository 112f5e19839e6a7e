/*
 * Builds the app's fixed set of fifteen text styles: display, headline, title, body and label,
 * each in large, medium and small. Every style starts from baseTextStyle and replaces only font
 * family, weight, size, line height and letter spacing with the matching TypeScale values.
 * Anything else set on baseTextStyle is therefore shared by all fifteen. The styles are computed
 * once, when the object is first accessed, and cannot be reassigned.
 */
package unnamed

/**
 * As a Kotlin object, its properties are initialized in declaration order on first access, so
 * baseTextStyle and every TypeScale value used here must be ready before any style is read.
 */
object AppTypography {
    /**
     * copy returns a new style and leaves baseTextStyle unchanged; the five named arguments are
     * the only properties that differ from it.
     */
    val displayLarge = baseTextStyle.copy(
        fontFamily = TypeScale.displayLargeFont,
        fontWeight = TypeScale.displayLargeWeight,
        fontSize = TypeScale.displayLargeSize,
        lineHeight = TypeScale.displayLargeLineHeight,
        letterSpacing = TypeScale.displayLargeLetterSpacing
    )

    /**
     * Adding or changing a style means supplying all five matching TypeScale fields; any argument
     * left out silently falls back to baseTextStyle rather than failing.
     */
    val displayMedium = baseTextStyle.copy(
        fontFamily = TypeScale.displayMediumFont,
        fontWeight = TypeScale.displayMediumWeight,
        fontSize = TypeScale.displayMediumSize,
        lineHeight = TypeScale.displayMediumLineHeight,
        letterSpacing = TypeScale.displayMediumLetterSpacing
    )

    val displaySmall = baseTextStyle.copy(
        fontFamily = TypeScale.displaySmallFont,
        fontWeight = TypeScale.displaySmallWeight,
        fontSize = TypeScale.displaySmallSize,
        lineHeight = TypeScale.displaySmallLineHeight,
        letterSpacing = TypeScale.displaySmallLetterSpacing
    )

    val headlineLarge = baseTextStyle.copy(
        fontFamily = TypeScale.headlineLargeFont,
        fontWeight = TypeScale.headlineLargeWeight,
        fontSize = TypeScale.headlineLargeSize,
        lineHeight = TypeScale.headlineLargeLineHeight,
        letterSpacing = TypeScale.headlineLargeLetterSpacing
    )

    val headlineMedium = baseTextStyle.copy(
        fontFamily = TypeScale.headlineMediumFont,
        fontWeight = TypeScale.headlineMediumWeight,
        fontSize = TypeScale.headlineMediumSize,
        lineHeight = TypeScale.headlineMediumLineHeight,
        letterSpacing = TypeScale.headlineMediumLetterSpacing
    )

    val headlineSmall = baseTextStyle.copy(
        fontFamily = TypeScale.headlineSmallFont,
        fontWeight = TypeScale.headlineSmallWeight,
        fontSize = TypeScale.headlineSmallSize,
        lineHeight = TypeScale.headlineSmallLineHeight,
        letterSpacing = TypeScale.headlineSmallLetterSpacing
    )

    val titleLarge = baseTextStyle.copy(
        fontFamily = TypeScale.titleLargeFont,
        fontWeight = TypeScale.titleLargeWeight,
        fontSize = TypeScale.titleLargeSize,
        lineHeight = TypeScale.titleLargeLineHeight,
        letterSpacing = TypeScale.titleLargeLetterSpacing
    )

    val titleMedium = baseTextStyle.copy(
        fontFamily = TypeScale.titleMediumFont,
        fontWeight = TypeScale.titleMediumWeight,
        fontSize = TypeScale.titleMediumSize,
        lineHeight = TypeScale.titleMediumLineHeight,
        letterSpacing = TypeScale.titleMediumLetterSpacing
    )

    val titleSmall = baseTextStyle.copy(
        fontFamily = TypeScale.titleSmallFont,
        fontWeight = TypeScale.titleSmallWeight,
        fontSize = TypeScale.titleSmallSize,
        lineHeight = TypeScale.titleSmallLineHeight,
        letterSpacing = TypeScale.titleSmallLetterSpacing
    )

    /**
     * Because each style is a separate copy call, editing one affects only that style and leaves
     * the rest of the scale as it was.
     */
    val bodyLarge = baseTextStyle.copy(
        fontFamily = TypeScale.bodyLargeFont,
        fontWeight = TypeScale.bodyLargeWeight,
        fontSize = TypeScale.bodyLargeSize,
        lineHeight = TypeScale.bodyLargeLineHeight,
        letterSpacing = TypeScale.bodyLargeLetterSpacing
    )

    val bodyMedium = baseTextStyle.copy(
        fontFamily = TypeScale.bodyMediumFont,
        fontWeight = TypeScale.bodyMediumWeight,
        fontSize = TypeScale.bodyMediumSize,
        lineHeight = TypeScale.bodyMediumLineHeight,
        letterSpacing = TypeScale.bodyMediumLetterSpacing
    )

    val bodySmall = baseTextStyle.copy(
        fontFamily = TypeScale.bodySmallFont,
        fontWeight = TypeScale.bodySmallWeight,
        fontSize = TypeScale.bodySmallSize,
        lineHeight = TypeScale.bodySmallLineHeight,
        letterSpacing = TypeScale.bodySmallLetterSpacing
    )

    val labelLarge = baseTextStyle.copy(
        fontFamily = TypeScale.labelLargeFont,
        fontWeight = TypeScale.labelLargeWeight,
        fontSize = TypeScale.labelLargeSize,
        lineHeight = TypeScale.labelLargeLineHeight,
        letterSpacing = TypeScale.labelLargeLetterSpacing
    )

    val labelMedium = baseTextStyle.copy(
        fontFamily = TypeScale.labelMediumFont,
        fontWeight = TypeScale.labelMediumWeight,
        fontSize = TypeScale.labelMediumSize,
        lineHeight = TypeScale.labelMediumLineHeight,
        letterSpacing = TypeScale.labelMediumLetterSpacing
    )

    /**
     * Every property is a val holding an already built style, so reading labelSmall twice returns
     * the same instance rather than a fresh copy.
     */
    val labelSmall = baseTextStyle.copy(
        fontFamily = TypeScale.labelSmallFont,
        fontWeight = TypeScale.labelSmallWeight,
        fontSize = TypeScale.labelSmallSize,
        lineHeight = TypeScale.labelSmallLineHeight,
        letterSpacing = TypeScale.labelSmallLetterSpacing
    )
}
