/*
 * Shows a list of channel logo URLs in a RecyclerView and loads each one into its row's image view
 * through the injected Coil ImageLoader. ListAdapter diffs new lists with ChannelLogoDiffCallback.
 * onCreateViewHolder inflates a row, and onBindViewHolder passes the URL at that position to
 * bindLogo.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest

class ChannelLogoAdapter(
    private val imageLoader: ImageLoader
) : ListAdapter<String, ChannelLogoAdapter.ViewHolder>(ChannelLogoDiffCallback()) {

    inner class ViewHolder(
        val binding: ItemChannelLogoBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindLogo(channelLogo: String) {
            val imageView = binding.ivChannelLogo
            // The URL goes through ensureHttps first. enqueue returns at once, and the image
            // appears in the target view later.
            imageLoader.enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(channelLogo.ensureHttps())
                    .target(imageView)
                    .build()
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemChannelLogoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bindLogo(getItem(position))
    }
}
