/*
 * A RecyclerView adapter that shows a fixed list of web source items as images. Each holder
 * resolves the item's image through ImageUrls and hands a request to Coil's shared image loader.
 * That request targets the holder's ImageView.
 */
package unnamed

import coil.imageLoader
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.request.ImageRequest

internal class CardWebSourceAdapter(
    private val items: List<WebSourceItem>
) : RecyclerView.Adapter<CardWebSourceAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: WebSourceItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WebSourceItem) {
            binding.ivWebSource.let { ivWebSource ->
                val url = ImageUrls.resolve(item.image)
                // enqueue runs asynchronously; the image is set on the target view once loading
                // finishes, not before bind returns.
                ivWebSource.context.imageLoader
                    .enqueue(
                        ImageRequest.Builder(ivWebSource.context)
                            .data(url)
                            .target(ivWebSource)
                            .build()
                    )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the holder's view itself.
        val binding = WebSourceItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
