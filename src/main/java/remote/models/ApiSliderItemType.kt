/*
 * Slider item kinds by their API names, with vod_movie and vod_show kept apart from movie and
 * show; unknown names read as null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

enum class ApiSliderItemType {
    @SerializedName("movie") MOVIE,
    @SerializedName("show") SHOW,
    @SerializedName("channel") CHANNEL,
    @SerializedName("sport") SPORT,
    @SerializedName("link") LINK,
    @SerializedName("vod_movie") VOD_MOVIE,
    @SerializedName("vod_show") VOD_SHOW,
}
