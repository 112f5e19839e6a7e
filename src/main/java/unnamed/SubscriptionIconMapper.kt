package unnamed

import androidx.annotation.DrawableRes
import com.lorbetor.watch.R

/** The badge of a service's title card: play when the user has the service, add when not. */
object SubscriptionIconMapper {
    @DrawableRes
    fun iconRes(type: String, isSubscribed: Boolean): Int = if (isSubscribed) R.drawable.ic_play else R.drawable.ic_add
}
