/*
 * Shows ContentItem rows in a RecyclerView, each inflated from SubscriptionItemBinding with a
 * cover loaded through Coil and an icon chosen from the item's type and the adapter-wide
 * isSubscribed flag. Clicks and DPAD up/down keys on a row go to the constructor callbacks, the
 * key ones with the row view and its current adapter position. DIFF_CALLBACK lets submitted lists
 * update only the rows that changed.
 */
package unnamed

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load

class SubscriptionListAdapter(
    val isSubscribed: Boolean,
    val onItemClicked: (item: ContentItem) -> Unit,
    val onDpadDownEvent: (view: View, position: Int) -> Unit,
    val onDpadUpEvent: (view: View, position: Int) -> Unit
) : ListAdapter<ContentItem, SubscriptionListAdapter.SubscriptionViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val binding =
            SubscriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubscriptionViewHolder(binding)
    }

    inner class SubscriptionViewHolder(private val binding: SubscriptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are set again on every bind, so a recycled holder reports its new item and
         * never the one it showed before.
         */
        fun bind(subscription: ContentItem) = with(binding.root) {
            // Set on click listener
            setOnClickListener {
                onItemClicked.invoke(subscription)
            }

            // Listen for DPAD UP and DOWN events
            setOnKeyEventListener { _, keyCode ->
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // The position is read when the key arrives, not at bind time, so it follows
                    // later moves; it can be RecyclerView.NO_POSITION (-1) while the holder is
                    // detached.
                    onDpadUpEvent.invoke(this, absoluteAdapterPosition)
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    onDpadDownEvent.invoke(this, absoluteAdapterPosition)
                }
            }

            // Load the cover
            binding.ivCover.load(buildImageUrl(subscription.image))

            // Set icon
            binding.ivIcon.setImageResource(
                SubscriptionIconMapper.iconRes(
                    subscription.type,
                    isSubscribed
                )
            )
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ContentItem>() {
            // Rows with equal ids count as the same item; only for those is areContentsTheSame
            // called, and it uses ContentItem's equals to decide whether to rebind.
            override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean =
                oldItem == newItem
        }
    }
}
