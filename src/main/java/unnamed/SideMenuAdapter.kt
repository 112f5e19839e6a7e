/*
 * Feeds side-menu rows to a RecyclerView from a list replaced wholesale by setItems. Each bound
 * row shows its slug's title string and forwards clicks and left presses to the two constructor
 * callbacks.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The search side menu: a click searches the item, a left press hands focus back to the results.
 */
class SideMenuAdapter(
    private val onItemClick: (SideMenuItem) -> Unit,
    private val onLeftSelected: () -> Unit
) : RecyclerView.Adapter<SideMenuAdapter.ViewHolder>() {

    private var items: List<SideMenuItem> = emptyList()

    /**
     * notifyDataSetChanged makes every visible row rebind against the new list, with no per-item
     * diffing.
     */
    fun setItems(items: List<SideMenuItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SubMenuItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * position is bounded by getItemCount, so items[position] stays in range for the current list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    /**
     * Being inner lets each holder call the adapter's callbacks directly.
     */
    inner class ViewHolder(private val binding: SubMenuItemListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SideMenuItem) {
            binding.title.setText(item.type().title)
            // Listeners are set again on each bind, so a recycled holder reports the item it now
            // shows.
            binding.root.setOnClickListener { onItemClick(item) }
            binding.root.setOnLeftKeyListener { onLeftSelected() }
        }
    }
}
