/*
 * Gson deserializer that turns an actor-list field into List<ApiActorInfo> from either of two
 * array shapes. A non-empty array whose first element is a primitive is mapped element by element
 * into actors that carry only a biography string. Any other array, including an empty one, is
 * passed back to the Gson context with the requested type.
 */
package remote.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import java.lang.reflect.Type
import remote.models.ApiActorInfo
import com.google.gson.JsonElement

class ActorsDeserializer : JsonDeserializer<List<ApiActorInfo>?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): List<ApiActorInfo>? {
        // Stays null unless the input is a JSON array.
        var apiActorInfo: List<ApiActorInfo>? = null
        if (json != null) {
            if (json.isJsonArray()) {
                val array = json.getAsJsonArray()
                // A plain array of strings is turned into actors carrying only that text
                if (array.size() > 0 && array.get(0).isJsonPrimitive()) {
                    apiActorInfo = mutableListOf()
                    for (actorElement in array) {
                        val item = ApiActorInfo(actor = remote.models.ApiActor(
                            biography = actorElement.getAsString()),
                        )
                        apiActorInfo.add(item)
                    }
                } else {
                    apiActorInfo = context?.deserialize(json, typeOfT)
                }
            }
        }
        return apiActorInfo
    }
}
