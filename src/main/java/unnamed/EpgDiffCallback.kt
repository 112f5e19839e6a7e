package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback comparing channel items.
 */
internal class EpgDiffCallback : DiffUtil.ItemCallback<Channel3>() {
    /**
     * Items match by id; contents match by full equality.
     */
    override fun areItemsTheSame(
        oldItem: Channel3,
        newItem: Channel3
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: Channel3,
        newItem: Channel3
    ): Boolean = oldItem == newItem
}
