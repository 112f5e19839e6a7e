package remote.models

import com.google.gson.annotations.SerializedName

data class ApiLeftMenu(
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("weight") val weight: Int? = null,
)
