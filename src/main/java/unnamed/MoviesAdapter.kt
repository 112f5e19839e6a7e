/*
 * Lists the favorite movies as poster cards. Each card is inflated from MovieItemBinding, but only
 * ivCover and the root card are used. Posters are loaded through the ImageLoader passed into the
 * constructor rather than through a shared default. A click on a card passes that MovieFavorite to
 * onItemClick. DIFF_CALLBACK lets ListAdapter keep rows stable across list updates.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest

/** The favorite movies of My Favorites: their posters; a click opens the movie's details. */
class MoviesAdapter(
    private val imageLoader: ImageLoader,
    private val onItemClick: (MovieFavorite) -> Unit
) : ListAdapter<MovieFavorite, MoviesAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MovieFavorite>() {
            // A movie keeps its row while its slug is unchanged. Contents are then compared with
            // ==, and a rebind happens only when they differ.
            override fun areItemsTheSame(oldItem: MovieFavorite, newItem: MovieFavorite): Boolean =
                oldItem.slug == newItem.slug

            override fun areContentsTheSame(oldItem: MovieFavorite, newItem: MovieFavorite): Boolean = oldItem == newItem
        }
    }

    inner class ViewHolder(private val binding: MovieItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MovieFavorite) {
            // The image string passes through ensureHttps before the request is built. The request
            // targets ivCover, so the loader writes the result into that view, and the click
            // listener is replaced on every bind.
            imageLoader.enqueue(
                ImageRequest.Builder(binding.ivCover.context).data(item.image.ensureHttps()).target(binding.ivCover).build()
            )
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(MovieItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
