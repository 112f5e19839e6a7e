/*
 * Shows SeasonInfo rows in a RecyclerView and diffs each submitted list against the previous one,
 * so only changed rows rebind. Each row is inflated from SeasonItemBinding, shows the item's
 * number, reflects its selected flag on the root view, and passes clicks to onClick, which does
 * nothing by default.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

internal class ItemListAdapter(
    private val onClick: (SeasonInfo) -> Unit = {}
) : ListAdapter<SeasonInfo, ItemListAdapter.ItemViewHolder>(diffCallback) {
    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int
    ) {
        val item = getItem(position)!!
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val binding = SeasonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    // Inner, so the row's click listener can reach the adapter's onClick.
    inner class ItemViewHolder(
        private val binding: SeasonItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SeasonInfo) = with(binding) {
            root.isSelected = item.isSelected
            number.text = item.number.toString()
            // The listener is replaced on every bind, so a recycled view reports the item it
            // currently shows rather than one it showed earlier.
            root.setOnClickListener { onClick(item) }
        }
    }

    companion object {
        /**
         * Rows match by slug alone; contents need full equality, so any field change on the same
         * slug compares unequal.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<SeasonInfo>() {
            override fun areContentsTheSame(oldItem: SeasonInfo, newItem: SeasonInfo): Boolean = oldItem == newItem
            override fun areItemsTheSame(oldItem: SeasonInfo, newItem: SeasonInfo): Boolean = oldItem.slug == newItem.slug
        }
    }
}
