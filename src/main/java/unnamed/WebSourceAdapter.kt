/*
 * Feeds WebSourceDeepLink items through ListAdapter, which diffs each submitted list against the
 * current one with DIFF_CALLBACK, so callers submit lists rather than notify changes. Each holder
 * loads the source's image into one logo view and forwards clicks to the constructor's callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lorbetor.watch.R

/** A row of the sources a title can be watched on, each shown by its logo; a click opens it. */
class WebSourceAdapter(
    private val onClick: (WebSourceDeepLink) -> Unit = {}
) : ListAdapter<WebSourceDeepLink, WebSourceAdapter.ViewHolder>(DIFF_CALLBACK) {

    inner class ViewHolder(val binding: WebSourceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WebSourceDeepLink) {
            // The resolved image URL is loaded through Coil; the same placeholder drawable shows
            // while loading and on failure.
            binding.ivWebSource.load(ImageUrls.resolve(item.source.image)) { placeholder(R.drawable.jobs10_placeholder); error(R.drawable.jobs10_placeholder) }
            // Lets the item root take focus so it can be selected without touch.
            binding.root.isFocusable = true
            binding.root.setOnClickListener { onClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(WebSourceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WebSourceDeepLink>() {
            // Rows count as the same item when their ids match; equals then decides whether a
            // matched row is rebound.
            override fun areItemsTheSame(oldItem: WebSourceDeepLink, newItem: WebSourceDeepLink) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: WebSourceDeepLink, newItem: WebSourceDeepLink) = oldItem == newItem
        }
    }
}
