/*
 * Holds the fifteen text styles of the app's type scale, each defaulting to the matching
 * AppTypography style. A theme can therefore override single styles by name. It is marked
 * immutable, which lets Compose skip recomposing readers when an equal instance is passed.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
data class Typography(
    val displayLarge: TextStyle = AppTypography.displayLarge,
    val displayMedium: TextStyle = AppTypography.displayMedium,
    val displaySmall: TextStyle = AppTypography.displaySmall,

    val headlineLarge: TextStyle = AppTypography.headlineLarge,
    val headlineMedium: TextStyle = AppTypography.headlineMedium,
    val headlineSmall: TextStyle = AppTypography.headlineSmall,

    val titleLarge: TextStyle = AppTypography.titleLarge,
    val titleMedium: TextStyle = AppTypography.titleMedium,
    val titleSmall: TextStyle = AppTypography.titleSmall,

    val bodyLarge: TextStyle = AppTypography.bodyLarge,
    val bodyMedium: TextStyle = AppTypography.bodyMedium,
    val bodySmall: TextStyle = AppTypography.bodySmall,

    val labelLarge: TextStyle = AppTypography.labelLarge,
    val labelMedium: TextStyle = AppTypography.labelMedium,
    val labelSmall: TextStyle = AppTypography.labelSmall
) {
    /**
     * Replaces the generated data class string with a hand-written one that lists all fifteen
     * styles in declaration order. A new property must be added here by hand, or it will be
     * missing from the output.
     */
    override fun toString(): String {
        return "Typography(displayLarge=" + displayLarge + ", displayMedium=" + displayMedium +
            ",displaySmall=" + displaySmall + ", headlineLarge=" + headlineLarge +
            ", headlineMedium=" + headlineMedium + ", headlineSmall=" + headlineSmall +
            ", titleLarge=" + titleLarge + ", titleMedium=" + titleMedium +
            ", titleSmall=" + titleSmall + ", bodyLarge=" + bodyLarge + ", bodyMedium=" + bodyMedium +
            ", bodySmall=" + bodySmall + ", labelLarge=" + labelLarge + ", labelMedium=" + labelMedium +
            ", labelSmall=" + labelSmall + ")"
    }
}
