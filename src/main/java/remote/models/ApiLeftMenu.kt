/*
 * Gson model of the left menu tree and its conversion to the app's LeftMenu, which has no nullable
 * fields.
 */
package remote.models

import com.google.gson.annotations.SerializedName
import unnamed.LeftMenu

/** An item of the left menu; childs are its sub-items. */
data class ApiLeftMenu(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("live_cable_channels") val liveCableChannels: Boolean? = null,
    @SerializedName("vod_subscription") val vodSubscription: Boolean? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("inactive_icon") val inactiveIcon: String? = null,
    @SerializedName("display_mode") val displayMode: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("pk") val pk: String? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("app_mode") val appMode: String? = null,
    @SerializedName("subscribed_user_only") val subscribedUserOnly: Boolean? = null,
    @SerializedName("hide_for_free") val hideForFree: Boolean? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("childs") val childs: List<ApiLeftMenu>? = null,
) {
    /**
     * Null numbers become 0, flags false and strings empty; childs is converted recursively, as
     * deep as the JSON nests, and a null childs becomes an empty list.
     */
    fun toLeftMenu(): LeftMenu = LeftMenu(
        id = id ?: 0,
        name = name.orEmpty(),
        liveCableChannels = liveCableChannels ?: false,
        vodSubscription = vodSubscription ?: false,
        icon = icon.orEmpty(),
        inactiveIcon = inactiveIcon.orEmpty(),
        displayMode = displayMode.orEmpty(),
        url = url.orEmpty(),
        pk = pk.orEmpty(),
        mode = mode.orEmpty(),
        appMode = appMode.orEmpty(),
        subscribedUserOnly = subscribedUserOnly ?: false,
        hideForFree = hideForFree ?: false,
        type = type.orEmpty(),
        slug = slug.orEmpty(),
        childs = childs.orEmpty().map { it.toLeftMenu() },
    )
}

/**
 * The inner call takes a lambda, so it is the standard library's map, not this no-argument
 * extension calling itself.
 */
fun List<ApiLeftMenu>.map(): List<LeftMenu> = map { it.toLeftMenu() }
