/*
 * Kinds an ad can point to; Gson reads and writes each constant by its SerializedName, so
 * "tv_network" maps to TV_NETWORK.
 */
package remote.models

import com.google.gson.annotations.SerializedName

enum class ApiAdsType {
    @SerializedName("movies") MOVIES,
    @SerializedName("shows") SHOWS,
    @SerializedName("vod_movies") VOD_MOVIES,
    @SerializedName("vod_shows") VOD_SHOWS,
    @SerializedName("links") LINKS,
    @SerializedName("tv_network") TV_NETWORK,
    @SerializedName("video") VIDEO,
    @SerializedName("api_movies") API_MOVIES,
    @SerializedName("channels") CHANNELS,
    @SerializedName("front_page") FRONT_PAGE,
}
