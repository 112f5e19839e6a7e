package unnamed

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetor.watch.R
import java.io.Serializable

fun Bundle.putArgument(key: String, value: Serializable) = putSerializable(key, value)

/** The value stored under [key], or [default] when there is none. */
fun <T : Serializable> Bundle.getArgument(key: String, default: T, type: Class<T>): T =
    BundleCompat.getSerializable(this, key, type) ?: default

/** Position of the last child the grid shows, -1 while it shows none. */
fun VerticalGridView.lastVisibleItemPosition(): Int =
    if (childCount == 0) RecyclerView.NO_POSITION else getChildAdapterPosition(getChildAt(childCount - 1))

/** The how-to icon sits on the slider, so it shows only with it. */
fun shouldShowInfoIcon(slider: SliderContent?): Boolean = !slider?.items.isNullOrEmpty()

/** Shows the view, or hides it with [invisibility] (which keeps its room by default). */
fun View.setVisibleOrInvisible(visible: Boolean, invisibility: Int = View.INVISIBLE) {
    visibility = if (visible) View.VISIBLE else invisibility
}

/** A status badge: the text on a rounded [color] background of [cornerRadius] dp. */
fun TextView.setTextStyle(cornerRadius: Float, @ColorRes color: Int) {
    background = GradientDrawable().apply {
        this.cornerRadius = cornerRadius * resources.displayMetrics.density
        setColor(ContextCompat.getColor(context, color))
    }
}

/** A slider's channel link ".../<channel id>/<number>/<type>": its last three path segments. */
fun String.splitTypeParts(): Triple<String, String, String> {
    val parts = trim('/').split('/').takeLast(3)
    return Triple(parts.getOrElse(parts.size - 3) { "" }, parts.getOrElse(parts.size - 2) { "" }, parts.lastOrNull().orEmpty())
}

/** The mark over a carousel card's corner: free to watch, or paid. */
object CarouselIcons {
    @DrawableRes
    fun labelIcon(item: CarouselItem): Int =
        if (item.flags.isFree) R.drawable.ic_content_free else R.drawable.ic_content_paid
}

/** A subscribed service as a tile of the "Bundled" row. */
fun Subscription.toSubscription(): CarouselItem = CarouselItem(
    id = id,
    slug = slug,
    name = name,
    image = image,
    description = description,
    tileLogo = tileLogo,
    carouselType = CarouselType.SUBSCRIPTION,
)
