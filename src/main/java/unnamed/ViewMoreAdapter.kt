/*
 * Shows carousel items as poster cards in a RecyclerView list, sizing each card by the current
 * content type. Items are matched by slug for identity and by equality for content changes. Clicks
 * report the item along with the content type it was bound with. Key events report the key code
 * and the holder's adapter position through the constructor callbacks.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lorbetor.watch.R

class ViewMoreAdapter(
    val onClick: (CarouselItem, ContentType2) -> Unit = { _, _ -> },
    val onDpadEvent: (Int, Int) -> Unit = { _, _ -> },
) : ListAdapter<CarouselItem, ViewMoreAdapter.ItemViewHolder>(DIFF_CALLBACK) {

    // Defaults to movies and is read on every bind to choose the card size.
    private var contentType: ContentType2 = ContentType2.MOVIES

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CarouselItem>() {
            override fun areItemsTheSame(oldItem: CarouselItem, newItem: CarouselItem) = oldItem.slug == newItem.slug

            override fun areContentsTheSame(oldItem: CarouselItem, newItem: CarouselItem) = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, contentType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(MovieItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun setContentType(value: ContentType2) {
        if (value != this.contentType) {
            this.contentType = value
            // Clears the list on a real change so that no rows stay bound at the old size, which
            // means the new items have to be submitted afterwards.
            this.submitList(listOf())
        }
    }

    inner class ItemViewHolder(private val binding: MovieItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CarouselItem, contentType: ContentType2) {
            // TV shows get their own dimensions, and every other type uses the movie size.
            val (widthRes, heightRes) = if (contentType == ContentType2.TV_SHOW) {
                R.dimen.view_more_tv_show_item_width to R.dimen.view_more_tv_show_item_height
            } else {
                R.dimen.movie_item_width to R.dimen.movie_item_height
            }

            // Update item dimensions
            binding.mcvMovieItem.updateLayoutParams {
                width = itemView.context.resources.getDimensionPixelSize(widthRes)
                height = itemView.context.resources.getDimensionPixelSize(heightRes)
            }

            binding.ivCover.load(buildImageUrl(item.image))
            binding.ivPlaceholder.setImageResource(PosterPlaceholderResolver.resolve(item))

            // Captures contentType at bind time, so a click reports the type the row was bound
            // with rather than the adapter's current one.
            itemView.setOnClickListener { onClick.invoke(item, contentType) }
            itemView.setOnKeyEventListener { _, keyCode ->
                onDpadEvent(keyCode, bindingAdapterPosition)
            }
        }
    }
}
