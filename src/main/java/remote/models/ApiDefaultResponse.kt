package remote.models

import com.google.gson.annotations.SerializedName
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import unnamed.PageInfo
import unnamed.PagedResult

/**
 * A page of a paged list: the item count, the URLs of the next and previous pages (null at either
 * end) and the items.
 */
data class ApiDefaultResponse<T>(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("results") val results: List<T?>? = null,
) {
    /** Maps each item; the page numbers are read from the next and previous URLs (0: none). */
    fun <R> mapResults(transform: (T?) -> R): PagedResult<R> = PagedResult(
        PageInfo(count ?: 0, next.pageNumber(), previous.pageNumber()),
        results?.map(transform).orEmpty(),
    )

    private fun String?.pageNumber(): Int =
        this?.toHttpUrlOrNull()?.queryParameter("page")?.toIntOrNull() ?: if (this == null) 0 else 1
}
