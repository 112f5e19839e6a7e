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
 * This class implements [ListAdapter] to represent the contents
 * of a Subscription as a [RecyclerView] list.
 */
class MySubscriptionsAdapter(val onItemClicked: (subscription: Subscription) -> Unit = {})
    : ListAdapter<Subscription, MySubscriptionsAdapter.SubscriptionViewHolder>(diffCallback) {

    /**
     * It is a helper that implements the [DiffUtil.ItemCallback] interface. It specifies
     * checks [areItemsTheSame], to test whether two objects represent the same item and
     * [areContentsTheSame] to check if the item's content or data has changed.
     *
     */
    companion object {
        /**
         * Rows are matched by image, so two subscriptions sharing an image count as the same row.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Subscription>() {

            override fun areItemsTheSame(oldItem: Subscription, newItem: Subscription): Boolean {
                return oldItem.image == newItem.image
            }

            override fun areContentsTheSame(oldItem: Subscription, newItem: Subscription): Boolean {
                // id, isSubscribed and name are compared, so a change to any of them rebinds an
                // existing row.
                return oldItem.id == newItem.id  && oldItem.subscribed == newItem.subscribed &&
                    oldItem.name == newItem.name
            }
        }
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val binding = SubscriptionItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return SubscriptionViewHolder(binding)
    }

    /**
     * Provide a direct reference to each of the views within a data item.
     * Used to cache the views within the item layout for fast access
     */
    inner class SubscriptionViewHolder(private val binding: SubscriptionItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(subscription: Subscription) {
            // Listeners are set on every bind because holders are recycled, and each must capture
            // the current subscription.
            binding.root.setOnClickListener {
                onItemClicked(subscription)
            }

            // Handle focus change to create highlighting border on focus
            binding.root.setOnFocusChangeListener { v, hasFocus ->
                binding.card.setStrokeColor(ContextCompat.getColor(binding.root.context,
                    if (hasFocus) com.lorbetor.watch.R.color.fct_blue else android.R.color.transparent))
                // A width of 0 removes the border entirely when focus leaves.
                binding.card.strokeWidth = if (hasFocus) binding.root.context.resources.getDimensionPixelSize(
                    com.lorbetor.watch.R.dimen.tv_show_item_stroke) else 0
            }

            binding.ivSubscribed.setVisible(subscription.subscribed)

            // Coil replaces any earlier request on this view, so a recycled holder does not keep
            // loading the previous row's logo.
            binding.ivLogo.load(buildImageUrl(subscription.image))
            binding.title.text = subscription.name
        }

    }

}
