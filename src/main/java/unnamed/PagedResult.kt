package unnamed

/** Paging data of a list response: the item count and the next and previous page numbers (0: none). */
data class PageInfo(
    val count: Int = 0,
    val next: Int = 0,
    val previous: Int = 0,
) {
    /** The page to ask for next. */
    fun currentPage(): Int = next

    fun canLoadMore(): Boolean = next != 0
}

/** One page of a paged list. */
data class PagedResult<T>(
    val pageInfo: PageInfo = PageInfo(),
    val items: List<T> = emptyList(),
)
