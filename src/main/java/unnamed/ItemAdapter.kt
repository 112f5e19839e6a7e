/*
 * Shows ActorDetails items in a RecyclerView, and ListAdapter diffs each submitted list with
 * diffCallback. Each view holder inflates an ItemBinding. Binding loads the cover image with Coil,
 * sets the name, animates the overlays on focus and forwards clicks.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest

class ItemAdapter(
    private val onClick: (ActorDetails) -> Unit = {},
) : ListAdapter<ActorDetails, ItemAdapter.ItemViewHolder>(diffCallback) {

    companion object {
        /**
         * Items match by id, and their contents are compared with equals, so an item that keeps
         * its id but changes is rebound in place.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ActorDetails>() {
            override fun areItemsTheSame(oldItem: ActorDetails, newItem: ActorDetails): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ActorDetails, newItem: ActorDetails): Boolean =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The !! throws if the submitted list holds a null entry.
        holder.bind(getItem(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ActorDetails) {
            val cover = binding.cover
            val url = buildImageUrl(item.imageUrl)
            // A new image request goes out on every bind, aimed at this holder's cover view.
            cover.context.imageLoader.enqueue(
                ImageRequest.Builder(cover.context)
                    .data(url)
                    .target(cover)
                    .build(),
            )

            binding.name.text = item.name
            // Both listeners are set again on each bind, so a recycled view never keeps the
            // previous item's callbacks.
            binding.root.setOnFocusChangeListener { _, hasFocus ->
                binding.ivSelection.setVisibleAnimated(hasFocus)
                binding.overlay.setVisibleAnimated(hasFocus)
            }
            // The click reports the item captured at the last bind.
            binding.root.setOnClickListener { onClick(item) }
        }
    }
}
