/*
 * Adapter for one detail row. The caller supplies functions that read each item's name and image
 * path and handle a click, and submit swaps in a new list. Each holder inflates an item layout,
 * shows the name and loads the image.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load

/**
 * One row of the detail screen (seasons, episodes, related titles or cast): each item shows its
 * picture and name, and a click hands the item on.
 */
class DetailRowAdapter<T>(
    private val name: (T) -> String,
    private val image: (T) -> String,
    private val onClick: (T) -> Unit
) : RecyclerView.Adapter<DetailRowAdapter<T>.ViewHolder>() {

    private var items: List<T> = emptyList()

    /**
     * Keeps the list that is passed in and redraws every row, because no diff is computed.
     */
    fun submit(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ContentDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    inner class ViewHolder(private val binding: ContentDetailItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: T) {
            binding.tvName.text = name(item)
            // An empty path loads null instead of a built URL, and the placeholder is shown both
            // while loading and when loading fails.
            binding.ivImage.load(image(item).takeIf { it.isNotEmpty() }?.let { buildImageUrl(it) }) {
                placeholder(com.lorbetor.watch.R.drawable.jobs10_placeholder)
                error(com.lorbetor.watch.R.drawable.jobs10_placeholder)
            }
            // The listener is set on each bind, so a recycled row calls back with its current
            // item.
            binding.root.setOnClickListener { onClick(item) }
        }
    }
}
