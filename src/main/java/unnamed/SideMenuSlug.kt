package unnamed

import androidx.annotation.StringRes
import com.lorbetor.watch.R

/**
 * The search screen's side-menu shortcuts: the view model turns a side-menu search for a slug into its list.
 */
enum class SideMenuSlug(private val slug: String, @StringRes val title: Int) {
    TOP_TRENDING("top-trending", R.string.search_top_trending);

    fun slug(): String = slug
}

/**
 * One row of the search side menu.
 */
data class SideMenuItem(private val type: SideMenuSlug) {
    fun type(): SideMenuSlug = type
}
