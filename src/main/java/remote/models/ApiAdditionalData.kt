/*
 * Gson model whose JSON key package maps to channelPackage, avoiding the Kotlin keyword.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiAdditionalData(
    @SerializedName("addon") val addon: String? = null,
    @SerializedName("package") val channelPackage: String? = null
)
