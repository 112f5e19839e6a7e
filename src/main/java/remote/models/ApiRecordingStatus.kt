/*
 * Recording states by their lowercase API names; Gson reads an unlisted name as null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

enum class ApiRecordingStatus {
    @SerializedName("pending") PENDING,
    @SerializedName("scheduled") SCHEDULED,
    @SerializedName("recording") RECORDING,
    @SerializedName("recorded") RECORDED,
}
