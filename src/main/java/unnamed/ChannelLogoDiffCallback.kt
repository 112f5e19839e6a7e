package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Channel logos are compared by their address.
 */
class ChannelLogoDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
