/*
 * Carries an optional status, error and code string that Gson reads from a JSON reply.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiMessage(

    @SerializedName("status") val status: String? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("code") val code: String? = null,

    )
