/*
 * Gson model of one guide entry: identity, text, times, genres and catch-up and recording flags.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key program_slug feeds fallbackSlug, and title and name are separate fields;
 * start_time, end_time and catchup_available stay strings, duration is an Int, and each field is
 * null when its key is absent.
 */
data class ApiEpgProgram(
    @SerializedName("id") val id: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("program_slug") val fallbackSlug: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("start_time") val startTime: String? = null,
    @SerializedName("end_time") val endTime: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("genres") val genres: List<RemoteGenre>? = null,
    @SerializedName("catchup") val catchup: Boolean? = null,
    @SerializedName("catchup_available") val catchupAvailable: String? = null,
    @SerializedName("dvr") val dvr: Boolean? = null,
    @SerializedName("dvr_enabled") val dvrEnabled: Boolean? = null,
)
