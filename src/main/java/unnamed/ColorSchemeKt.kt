/*
 * Builds the app's default color scheme by calling AppColorScheme.create.
 */
package unnamed

fun defaultColorScheme(): AppColorScheme = AppColorScheme.create()
