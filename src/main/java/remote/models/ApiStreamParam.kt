/*
 * Describes one stream parameter parsed from JSON by Gson, linking a key to a query parameter
 * name.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Only defaultValue is non-nullable, and it defaults to an empty string. The other three
 * properties default to null.
 */
data class ApiStreamParam(
    @SerializedName("name")
    val name: ApiStreamParamKey? = null,

    @SerializedName("query_param_name")
    val queryParamName: String? = null,

    @SerializedName("client_flag")
    val clientFlag: Boolean? = null,

    @SerializedName("default_value")
    val defaultValue: String = "",
)
