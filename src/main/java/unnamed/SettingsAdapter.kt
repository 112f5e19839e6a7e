/*
 * Shows SettingsItem rows, each with its type's title string and selected state, and passes the
 * bound item to onItemClicked on click. Diff treats rows as the same item when their types match
 * and redraws a row only when the whole item differs. A change of selection therefore rebinds only
 * the rows whose isSelected flipped.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The settings menu's rows; a click hands the row's item to onItemClicked.
 */
class SettingsAdapter(
    private val onItemClicked: (SettingsItem) -> Unit,
) : ListAdapter<SettingsItem, SettingsAdapter.ViewHolder>(Diff) {

    class ViewHolder(val binding: SubMenuItemListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SubMenuItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.title.setText(item.type.title)
        holder.binding.root.isSelected = item.isSelected
        /**
         * The listener captures the item at this position, so each rebind replaces it with a
         * listener for the current item.
         */
        holder.binding.root.setOnClickListener { onItemClicked(item) }
    }

    private object Diff : DiffUtil.ItemCallback<SettingsItem>() {
        override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem) = oldItem.type == newItem.type
        override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem) = oldItem == newItem
    }
}
