/*
 * Shows the category row. The adapter holds both the list and the one selected category, and any
 * change to either rebinds every item. A click first stores the category as selected and redraws,
 * then reports it, so the highlight is already in place when the caller reacts.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The bundle screen's category row. A click selects the category; focus leaving the whole row
 * lets the screen reload the unfiltered list.
 */
class CategoryAdapter(
    private val onItemClicked: (ChannelCategory) -> Unit,
    private val onFocusLost: () -> Unit
) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    private var items: List<ChannelCategory> = emptyList()
    /**
     * Null means no category is highlighted. The stored category is compared to each bound item
     * with ==, so the value has to be one of the listed categories.
     */
    private var selected: ChannelCategory? = null

    fun submitList(categories: List<ChannelCategory>) {
        items = categories
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selected = null
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SubMenuItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    inner class ViewHolder(private val binding: SubMenuItemListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: ChannelCategory) {
            binding.title.setText(category.title)
            binding.root.isSelected = category == selected
            binding.root.setOnClickListener {
                selected = category
                notifyDataSetChanged()
                onItemClicked(category)
            }
            // Reports a loss only when this item loses focus and its parent row holds no focus
            // either. Moving between categories inside the row therefore does not report one.
            binding.root.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus && (view.parent as? ViewGroup)?.hasFocus() != true) onFocusLost()
            }
        }
    }
}
