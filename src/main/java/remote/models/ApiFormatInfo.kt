/*
 * Gson-mapped holder pairing one optional price record with an optional list of formats.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiFormatInfo(
    @SerializedName("formatPrice")
    val formatPrice: ApiFormatPrice? = null,
    @SerializedName("formatList")
    val formatList: List<ApiFormat>? = null,
)
