package unnamed

/** Colour roles of the theme that the token objects ([AppTheme], [ThemeDefaults]) name. */
enum class ColorToken { Primary, PrimaryContainer, Tertiary, TertiaryContainer, OutlineVariant }

/** Colour roles that [DesignTokens] names. */
enum class ColorRole { Primary, OnSurface, OnSurfaceVariant }

/** Corner families that the token objects name. */
enum class CornerSize { CornerNone, CornerFull }
