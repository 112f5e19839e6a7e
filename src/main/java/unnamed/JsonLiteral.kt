/*
 * Represents a JSON primitive whose content is the string form of any value, flagged as either a
 * quoted string or a bare literal. Equality and hashing combine the flag with the text, so the
 * string "1" differs from the number 1.
 */
package unnamed

import kotlinx.serialization.json.JsonPrimitive

@Suppress("CanBePrimaryConstructorProperty")
public class JsonLiteral internal constructor(
    body: Any,
    public val isString: Boolean
) : JsonPrimitive() {
    /**
     * Converting once in the constructor means content, equals and toString all read the same
     * stored text.
     */
    private val body = body.toString()

    override val content: String
        get() = body

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as JsonLiteral

        if (isString != other.isString) return false
        if (body != other.body) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isString.hashCode()
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String =
        if (isString) {
            // Strings print through printQuoted, while other literals print their raw text.
            buildString { printQuoted(body) }
        } else body
}
