package remote.models

import com.google.gson.annotations.SerializedName

/**
 * A tuner box's own description (its discover.json).
 */
data class ApiDeviceInfo(
    @SerializedName("DeviceID") val id: String? = null,
    @SerializedName("FriendlyName") val name: String? = null,
    @SerializedName("ModelNumber") val modelNumber: String? = null,
    @SerializedName("DeviceAuth") val deviceAuth: String? = null,
    @SerializedName("BaseURL") val baseUrl: String? = null,
    @SerializedName("LineupURL") val lineupUrl: String? = null,
    @SerializedName("TunerCount") val tunerCount: Int? = null,
    @SerializedName("StorageURL") val storageUrl: String? = null,
)
