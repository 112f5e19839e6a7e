/*
 * Adds a Locale extension that returns the locale's BCP 47 language tag.
 */
package unnamed

import java.util.Locale

fun Locale.localeToTag(): String = this.toLanguageTag()
