/*
 * Treats null, empty strings, empty collections and empty JSON arrays as empty; any other value,
 * including a map, counts as non-empty.
 */
package unnamed

import org.json.JSONArray

object EmptyChecks
{
    fun isNullOrEmpty(value: Any?): Boolean { return when { value == null -> true; value is String -> value.isEmpty(); value is Collection<*> -> value.isEmpty(); value is JSONArray -> value.length() == 0; else -> false } }
}
