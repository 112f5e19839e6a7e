/*
 * Shows Partners as focusable, clickable cards in a RecyclerView list. onCreateViewHolder inflates
 * a ChannelItemBinding, and onBindViewHolder passes the item at that position to bind. bind wires
 * the focus border, the click callback, the logo and the name. Diffing matches rows by id and
 * rebinds them when any content differs.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lorbetor.watch.R

class ChannelListAdapter(
    private val onItemClick: (Partners) -> Unit
) : ListAdapter<Partners, ChannelListAdapter.ChannelViewHolder>(ChannelDiffCallback) {

    /**
     * Inner so that each holder can reach the adapter's onItemClick.
     */
    inner class ChannelViewHolder(private val binding: ChannelItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(partner: Partners) {
            // Listeners are set again on every bind, replacing the previous ones, so a recycled
            // row never reports the partner it showed before.
            binding.card.setOnFocusChangeListener { _, hasFocus ->
                binding.clMain.setFocusForeground(hasFocus, R.drawable.bg_card_view_border_gray, R.drawable.bg_card_view_border_white)
            }

            binding.root.setOnClickListener {
                onItemClick.invoke(partner)
            }

            // Coil loads the URL built from partner.image into the logo view.
            binding.ivLogo.load(buildImageUrl(partner.image))
            binding.tvName.text = partner.name

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChannelViewHolder {
        // Inflated without a parent, so the item root's XML layout params are not resolved against
        // the RecyclerView.
        val binding = ChannelItemBinding.inflate(LayoutInflater.from(parent.context))
        return ChannelViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ChannelViewHolder,
        position: Int
    ) {
        val channel = getItem(position)
        holder.bind(channel)
    }

    object ChannelDiffCallback : DiffUtil.ItemCallback<Partners>() {
        /**
         * Identity compares id while contents use full equality. For example, a partner whose
         * name changes keeps its row and is rebound.
         */
        override fun areItemsTheSame(oldItem: Partners, newItem: Partners): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Partners, newItem: Partners): Boolean {
            return oldItem == newItem
        }
    }
}
