/*
 * Wraps the stream list; the list and its entries may both be null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

class ApiChannelStreamResponse(
    @SerializedName("streams")
    val streams: List<ApiChannelStream?>? = null
)
