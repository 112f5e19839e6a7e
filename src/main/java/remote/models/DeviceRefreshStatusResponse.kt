/*
 * Gson model of a device scan's status, giving scan state and progress as nullable integers.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class DeviceRefreshStatusResponse(
    @SerializedName("ScanInProgress") val scanInProgress: Int? = null,
    @SerializedName("Progress") val progress: Int? = null
)
