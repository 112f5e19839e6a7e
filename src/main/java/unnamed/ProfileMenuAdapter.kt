/*
 * Feeds the profile menu's RecyclerView: assigning menuItems swaps the whole list and redraws
 * every row, and each bind refreshes the row's text, selection state and click listener.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The profile menu's rows ("name: value"); a click hands the row's item to onItemClicked.
 */
class ProfileMenuAdapter(
    private val onItemClicked: (ProfileMenuItem) -> Unit,
) : RecyclerView.Adapter<ProfileMenuAdapter.ViewHolder>() {

    class ViewHolder(val binding: SubMenuItemListBinding) : RecyclerView.ViewHolder(binding.root)

    var menuItems: List<ProfileMenuItem> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            /**
             * Rebinds every visible row with no diffing, so no item animations run; the lint
             * warning for this is suppressed.
             */
            notifyDataSetChanged()
        }

    override fun getItemCount() = menuItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SubMenuItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = menuItems[position]
        val context = holder.binding.root.context
        // item.name is a string resource id; for a name resolving to "Zip" and a value of "12345",
        // the row reads "Zip: 12345".
        holder.binding.title.text = context.getString(item.name) + ": " + item.value
        holder.binding.root.isSelected = item.isSelected
        holder.binding.root.setOnClickListener { onItemClicked(item) }
    }
}
