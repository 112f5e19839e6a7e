/*
 * Generic Gson envelope pairing a string result code with a typed resultMsg payload.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiTolkaResponse<T>(

    @SerializedName(value = "resultCode")
    val resultCode: String? = null,
    @SerializedName(value = "resultMsg")
    val resultMsg: T? = null

)
