/*
 * Converts JSON text into an instance of a given class, and any value back into JSON text.
 */
package remote.converters

interface JsonConverter {
    fun <T> fromJson(json: String, clazz: Class<T>): T
    fun <T> toJson(value: T): String
}
