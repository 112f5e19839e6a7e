/*
 * Holds one channel record as Gson parses it from JSON, each property bound to its key by
 * @SerializedName. Every property is nullable and defaults to null, so a missing or null key
 * leaves it null and callers must check before use.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * The epgPrograms, genres and packages lists may hold null entries, while categories is declared
 * with non-null strings.
 */
data class ApiChannel(
    @SerializedName("catchup")
    val catchup: Boolean? = null,

    @SerializedName("category_slug")
    val categorySlug: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("epg")
    val epg: Boolean? = null,

    @SerializedName("epg_programs")
    val epgPrograms: List<ApiEpgProgram?>? = null,

    @SerializedName("favorite")
    val favorite: Boolean? = null,

    @SerializedName("genres")
    val genres: List<RemoteGenre?>? = null,

    @SerializedName("lcn")
    val lcn: String? = null,

    @SerializedName("logo")
    val logo: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("packages")
    val packages: List<String?>? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("uuid")
    val uuid: String? = null,

    @SerializedName("weight")
    val weight: Int? = null,

    @SerializedName("categories")
    val categories: List<String>? = null,

    @SerializedName("rating")
    val rating: String? = null
)
