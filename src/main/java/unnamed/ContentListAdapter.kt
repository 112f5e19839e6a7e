/*
 * Shows ContentItem cards in a RecyclerView and reports taps through onItemClicked. Submitted
 * lists are diffed with DIFF_CALLBACK, and each bind loads the cover, sizes the card and sets its
 * click listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load

internal class ContentListAdapter(
    val isMovieType: Boolean,
    private val isSubscribed: Boolean,
    val onItemClicked: (ContentItem) -> Unit
) : ListAdapter<ContentItem, ContentListAdapter.ContentViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Items match by id but compare contents by description only, so a change to any other
         * field alone does not rebind the card.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ContentItem>() {
            override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
                return oldItem.description == newItem.description
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder(
            ContentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ContentViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    inner class ContentViewHolder(private val binding: ContentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContentItem) = with(binding) {
            binding.cover.load(item.image.ensureHttps())

            val params = binding.card.layoutParams

            // Movie cards get a fixed size of 260 by 400 pixels, while other cards keep the size
            // from their layout.
            if (isMovieType) {
                params.width = 260
                params.height = 400
            }

            binding.card.layoutParams = params

            // The listener is set on every bind so that a recycled card reports the item it now
            // shows.
            binding.card.setOnClickListener { onItemClicked.invoke(item) }
        }
    }
}
