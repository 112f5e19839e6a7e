/*
 * Gson-mapped filter object whose nullable JSON fields toPpvFilters turns into a non-null
 * ContentFilters.
 */
package remote.models

import com.google.gson.annotations.SerializedName
import unnamed.ContentFilters

data class ApiPpvFilters(
    @SerializedName("genres__slug") private val genresSlug: String? = null,
    @SerializedName("is_ppv_only") private val isPpvOnly: Boolean? = null,
    @SerializedName("release_year__gte") private val releaseYearGte: String? = null
) {
    /**
     * A missing slug or year becomes an empty string, and a missing flag becomes false.
     */
    fun toPpvFilters() = ContentFilters(
        genresSlug = genresSlug ?: "",
        isPpvOnly = isPpvOnly ?: false,
        releaseYearGte = releaseYearGte ?: ""
    )
}
