/*
 * Shows subscriptions as focusable logo tiles in a RecyclerView, diffed by the companion
 * DIFF_CALLBACK so that only new or changed tiles are rebound. Each bind sets the click route, a
 * focus highlight and the tile logo from one Subscription.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lorbetor.watch.R

/**
 * Clicks on the item whose slug equals HomeSource.VALUE.value go to onValuePackageClicked, all others
 * to onItemClicked. Both callbacks default to doing nothing.
 */
class SubscriptionAdapter(
    val onItemClicked: (Subscription) -> Unit = {},
    val onValuePackageClicked: (Subscription) -> Unit = {}
) : ListAdapter<Subscription, SubscriptionAdapter.SubscriptionViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val itemBinding =
            SubscriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubscriptionViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) =
        holder.bind(getItem(position))

    inner class SubscriptionViewHolder(
        private val binding: SubscriptionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // Listeners are set on every bind so that a recycled holder reports the Subscription it
        // now shows, not the one it held before.
        fun bind(subscription: Subscription) {
            binding.root.setOnSafeClickListener {
                if(subscription.slug == HomeSource.VALUE.value) onValuePackageClicked(subscription)
                else onItemClicked(subscription)
            }
            // On focus the box gets a white highlight sized by x10 and the card a white stroke x05
            // wide; on blur the stroke turns transparent and zero wide, so each branch undoes the
            // other.
            binding.root.setOnFocusChangeListener { view, hasFocus ->
                binding.flMainBox.setFocusHighlight(
                    hasFocus, R.color.white, binding.root.context.resources.getDimensionPixelSize(R.dimen.x10))
                binding.card.strokeColor = ContextCompat.getColor(
                    binding.root.context,
                    if (!hasFocus) android.R.color.transparent else R.color.white
                )
                binding.card.strokeWidth = if (hasFocus) binding.root.context.resources.getDimensionPixelSize(R.dimen.x05) else 0
            }
            // tileLogo is passed through buildImageUrl before Coil loads it into ivLogo.
            binding.ivLogo.load(buildImageUrl(subscription.tileLogo))

        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Subscription>() {
            override fun areItemsTheSame(oldItem: Subscription, newItem: Subscription): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Subscription, newItem: Subscription): Boolean {
                // Besides id, only subscribed is compared, so a tile is rebound when its
                // subscribed flag flips but not when its logo or slug alone changes.
                return oldItem.id == newItem.id && oldItem.subscribed == newItem.subscribed
            }
        }
    }
}
