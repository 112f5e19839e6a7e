package unnamed

import androidx.annotation.DrawableRes
import com.lorbetor.watch.R

/** The art a title's card shows until (or instead of) its poster. */
object PosterPlaceholderResolver {
    @DrawableRes
    fun resolve(item: CarouselItem): Int = R.drawable.jobs10_placeholder
}
