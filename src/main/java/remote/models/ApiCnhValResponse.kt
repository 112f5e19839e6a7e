/*
 * Holds a status and a private message that only this class can read.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiCnhValResponse(
        @SerializedName("status")
        val status: String? = null,
    @SerializedName("message")
    private val message:ApiMessage? = null
)
