/*
 * Gson deserializer that reduces a rating to a string, whether it arrives as a primitive or as an
 * object. For an object it takes the primitive "name" member. A missing or non-primitive name, a
 * JSON null, or an array each give an empty string.
 */
package remote.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import java.lang.reflect.Type
import com.google.gson.JsonElement

class RatingSerializer : JsonDeserializer<String> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): String {
        val ratingValue: String
        when {
            json?.isJsonObject() == true -> {
                val jsonObject = json.getAsJsonObject()
                ratingValue = jsonObject.get("name")?.takeIf { it.isJsonPrimitive() }?.getAsString().orEmpty()
            }
            json?.isJsonPrimitive() == true -> {
                ratingValue = json.getAsString()
            }
            else -> {
                ratingValue = ""
            }
        }
        return ratingValue
    }
}
