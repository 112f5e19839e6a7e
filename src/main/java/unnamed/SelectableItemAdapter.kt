/*
 * Shows a list of Genre items in a RecyclerView, inflating one GenreItemBinding per row and
 * binding its name, selection state and click. The list is diffed by id for identity and by full
 * equality for content, so an item whose isSelected changes keeps its row and is rebound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class SelectableItemAdapter(
    private val onClick: (Genre) -> Unit = {},
) : ListAdapter<Genre, SelectableItemAdapter.ItemViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Matching on id lets a toggled item update in place instead of being removed and
         * re-added.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Genre>() {

            override fun areItemsTheSame(oldItem: Genre, newItem: Genre): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Genre, newItem: Genre): Boolean =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = GenreItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(val binding: GenreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Genre) {
            binding.root.isSelected = item.isSelected
            // An empty name hides the row through setVisible.
            binding.root.setVisible(item.name.isNotEmpty())
            binding.title.text = item.name
            // The listener is set again on each bind, so a recycled holder reports the item it
            // shows now.
            binding.root.setOnClickListener {
                onClick(item)
            }
        }
    }
}
