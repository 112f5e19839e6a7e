/*
 * Shows ShowFavorite items as cover images in a RecyclerView and reports row clicks through
 * onItemClick. Lists are diffed by DIFF_CALLBACK, so an edited item with the same slug is rebound
 * in its existing row. onCreateViewHolder inflates a CoverItemBinding row, and onBindViewHolder
 * passes the item at that position to ViewHolder.bind, which loads the image and sets the click
 * listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest

class CoverListAdapter(
    private val imageLoader: ImageLoader,
    private val onItemClick: (ShowFavorite) -> Unit
) : ListAdapter<ShowFavorite, CoverListAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShowFavorite>() {
            // Items match by slug alone; contents are compared by equality of the whole item.
            override fun areItemsTheSame(oldItem: ShowFavorite, newItem: ShowFavorite): Boolean =
                oldItem.slug == newItem.slug

            override fun areContentsTheSame(oldItem: ShowFavorite, newItem: ShowFavorite): Boolean =
                oldItem == newItem
        }
    }

    inner class ViewHolder(private val binding: CoverItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ShowFavorite) {
            // The image address goes through ensureHttps first, and the request targets the cover
            // view, so the shared imageLoader fills it asynchronously after bind returns.
            binding.cover.let { cover ->
                imageLoader.enqueue(
                    ImageRequest.Builder(cover.context)
                        .data(item.image.ensureHttps())
                        .target(cover)
                        .build()
                )
            }

            // The listener is replaced on each bind, so a recycled row reports the item it was
            // last bound to.
            binding.container.setOnClickListener {
                onItemClick(item)
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            CoverItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

}
