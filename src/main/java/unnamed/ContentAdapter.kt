/*
 * Shows ContentItem cards in a RecyclerView, each with a poster loaded by Coil and a title.
 * DiffUtil treats items with the same id as the same item and redraws one when equality fails.
 * Clicks on the cover and DPAD-up key events go to the constructor callbacks, which do nothing by
 * default.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load

class ContentAdapter(
    private val onClick: (ContentItem) -> Unit = {},
    private val onDpadUpEvent: () -> Unit = {},
) : ListAdapter<ContentItem, ContentAdapter.ItemViewHolder>(diffCallback) {

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<ContentItem>() {

            override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem) =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(
            ItemContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    // Inner so the holder can reach the adapter's callbacks.
    inner class ItemViewHolder(
        val binding: ItemContentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Listeners are set again on every bind, so a recycled holder always reports the item it
        // now shows.
        fun bind(item: ContentItem) {
            binding.cover.load(item.vod.poster.ensureHttps())
            binding.title.text = item.vod.name
            binding.coverContainer.setOnDpadUpKeyListener { onDpadUpEvent() }
            // Focus that lands on the card is moved to the cover container, which holds the click
            // and key listeners.
            binding.card.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) binding.coverContainer.requestFocus()
            }
            binding.coverContainer.setOnClickListener { onClick(item) }
        }
    }
}
