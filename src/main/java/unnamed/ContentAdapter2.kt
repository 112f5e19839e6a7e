/*
 * Shows Platform items as focusable cards. Each card has a cover image loaded through Coil, a
 * title, a description and a nested list of web sources. The web sources come from all four source
 * groups of the platform, and at most three of them are listed. Focus changes animate the
 * selection, overlay, source list, "+N" counter and watch button in or out. A click passes the
 * bound Platform to onClick. DiffUtil matches items by key and redraws them when they are not
 * equal.
 */
package unnamed

import coil.imageLoader
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import coil.request.ImageRequest
import com.lorbetor.watch.R

@StabilityInferred(parameters = 1)
class ContentAdapter2(
    private val onClick: (Platform) -> Unit = {}
) : ListAdapter<Platform, ContentAdapter2.ContentViewHolder>(
    ITEM_CALLBACK
) {

    inner class ContentViewHolder(val binding: ItemContentBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        fun bind(platform: Platform) {
            // Sources are joined in a fixed order (first, second, third, fourth), so take(3) keeps
            // the earliest groups first.
            val webSources: List<WebSource> =
                platform.sources.run { firstSources + secondSources + thirdSources + fourthSources }

            binding.rvWebSources.adapter = CardWebSourceAdapter(webSources.take(3))
            val cover = binding.cover
            val coverUrl = platform.imageUrl.ensureHttps()
            val request = ImageRequest.Builder(cover.context)
                .data(coverUrl)
                .target(cover)
                .build()
            cover.context.imageLoader.enqueue(request)

            binding.title.text = platform.name
            binding.description.text = platform.description

            // The listener captures this bind's webSources, and each bind replaces the previous
            // listener, so a recycled holder never reacts with an old item's sources.
            binding.root.setOnFocusChangeListener { v, hasFocus ->
                binding.ivSelection.setVisibleAnimated(visible = hasFocus)
                binding.overlay.setVisibleAnimated(visible = hasFocus)
                binding.rvWebSources.setVisibleAnimated(
                    visible = (hasFocus && webSources.isNotEmpty())
                )
                // remaining counts the sources beyond the three shown. For example, 5 sources give
                // 2 and show the counter, while 2 sources give -1 and hide it, although the text
                // is still set.
                val remaining = webSources.size - 3
                binding.tvPlusNumber.setVisibleAnimated(
                    visible = hasFocus && remaining > 0
                )
                binding.tvPlusNumber.text = v.context.getString(
                    R.string.web_sources,
                    remaining.toString()
                )
                binding.watchNow.setVisibleAnimated(hasFocus && webSources.isNotEmpty())
            }

            binding.root.setOnClickListener { onClick.invoke(platform) }
        }
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder(
            ItemContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    companion object {
        /**
         * areItemsTheSame compares keys only, so a Platform with the same key but changed fields
         * is updated in place rather than removed and re-inserted.
         */
        val ITEM_CALLBACK = object : DiffUtil.ItemCallback<Platform>() {
            override fun areContentsTheSame(
                oldItem: Platform,
                newItem: Platform
            ) = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: Platform,
                newItem: Platform
            ) = oldItem.key == newItem.key
        }
    }
}
