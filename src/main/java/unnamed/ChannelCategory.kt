package unnamed

import androidx.annotation.StringRes
import com.lorbetor.watch.R

/**
 * The category row of the bundle screen. The first three match a service's categories by slug;
 * the others are ranges of the alphabet that a service's name starts in.
 */
enum class ChannelCategory(@StringRes val title: Int, private val slug: String, private val letters: CharRange?) {
    ENTERTAINMENT(R.string.category_entertainment, "entertainment", null),
    SPORTS(R.string.category_sports, "sports", null),
    LIVE(R.string.category_live, "live", null),
    AD(R.string.category_a_d, "", 'A'..'D'),
    EM(R.string.category_e_m, "", 'E'..'M'),
    NR(R.string.category_n_r, "", 'N'..'R'),
    SZ(R.string.category_s_z, "", 'S'..'Z');

    fun matches(subscription: Subscription): Boolean =
        letters?.contains(subscription.name.firstOrNull()?.uppercaseChar() ?: ' ')
            ?: subscription.categories.any { it.slug.equals(slug, ignoreCase = true) }
}
