/*
 * Lists favorites through ListAdapter. It matches items by slug and compares their contents by
 * equality, so a favorite whose fields change is rebound in place rather than removed and
 * re-added. Each bind starts a logo load through the shared image loader, with the address passed
 * through ensureHttps, and sets focus and click listeners on the card.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import com.lorbetor.watch.R

/** The favorite channels of My Favorites: logo and name; a click plays the channel. */
class ChannelsAdapter(
    private val imageLoader: ImageLoader,
    private val onItemClick: (Favorite) -> Unit
) : ListAdapter<Favorite, ChannelsAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Favorite>() {
            override fun areItemsTheSame(oldItem: Favorite, newItem: Favorite): Boolean = oldItem.slug == newItem.slug

            override fun areContentsTheSame(oldItem: Favorite, newItem: Favorite): Boolean = oldItem == newItem
        }
    }

    inner class ViewHolder(private val binding: ChannelItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Favorite) {
            // A recycled holder gets a new request on each bind, aimed at the same logo view.
            imageLoader.enqueue(
                ImageRequest.Builder(binding.ivLogo.context).data(item.logo.ensureHttps()).target(binding.ivLogo).build()
            )
            binding.tvName.text = item.name
            // A focus change redraws the inner frame's border through setFocusForeground, choosing
            // between the gray and white border drawables.
            binding.card.setOnFocusChangeListener { _, hasFocus ->
                binding.clMain.setFocusForeground(hasFocus, R.drawable.bg_card_view_border_gray, R.drawable.bg_card_view_border_white)
            }
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ChannelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
