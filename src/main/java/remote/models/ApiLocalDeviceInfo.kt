package remote.models

import com.google.gson.annotations.SerializedName

/**
 * One box of the discover list: its id and its address on the local network.
 */
data class ApiLocalDeviceInfo(
    @SerializedName("DeviceID") val id: String? = null,
    @SerializedName("LocalIP") val ip: String? = null,
    @SerializedName("BaseURL") val baseUrl: String? = null,
    @SerializedName("DiscoverURL") val discoverUrl: String? = null,
    @SerializedName("StorageID") val storageId: String? = null,
    @SerializedName("DeviceAuth") val deviceAuth: String? = null,
    @SerializedName("LineupURL") val lineupUrl: String? = null,
)
