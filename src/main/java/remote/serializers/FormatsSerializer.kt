/*
 * Gson deserializer that turns a formats field into one ApiFormatInfo, whether the field arrives
 * as an object or as an array. deserialize chooses by JSON shape: an object is read as a single
 * ApiFormatPrice, and an array is read as a list of ApiFormat. Null, JSON null and primitive input
 * give a default ApiFormatInfo. Both helpers leave the actual mapping to the Gson context.
 */
package remote.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import java.lang.reflect.Type
import remote.models.ApiFormat
import remote.models.ApiFormatInfo
import remote.models.ApiFormatPrice
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class FormatsSerializer : JsonDeserializer<ApiFormatInfo> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ApiFormatInfo {
        return when {
            json == null || json.isJsonNull() -> ApiFormatInfo()
            json.isJsonObject() -> deserializeFormatPrice(json, context)
            json.isJsonArray() -> deserializeFormatList(json, context)
            else -> ApiFormatInfo()
        }
    }

    fun deserializeFormatList(
        json: JsonElement,
        context: JsonDeserializationContext?,
    ): ApiFormatInfo {

        // TypeToken keeps the generic List<ApiFormat> type, which a plain class literal would
        // erase.
        val typeListFormats =
            object : TypeToken<List<ApiFormat>>() {}.type

        val list = context?.deserialize<List<ApiFormat>>(json, typeListFormats)

        return ApiFormatInfo(
            formatPrice = null,
            formatList = list,
        )
    }

    fun deserializeFormatPrice(
        payload: JsonElement,
        context: JsonDeserializationContext?,
    ): ApiFormatInfo {
        val priceFormat =
            context?.deserialize<ApiFormatPrice>(payload, ApiFormatPrice::class.java)
        return ApiFormatInfo(formatPrice = priceFormat, formatList = arrayListOf())
    }
}
