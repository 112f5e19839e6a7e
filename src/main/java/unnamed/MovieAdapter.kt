/*
 * Shows a horizontal row of title cards and reports two kinds of user action back through the
 * constructor's callbacks. onCreateViewHolder inflates one MovieItemBinding per holder.
 * onBindViewHolder hands the item at that position to the holder, which sets the placeholder
 * image, starts the cover load and attaches the click and key listeners. ListAdapter uses
 * DIFF_CALLBACK to decide which rows to keep, move or rebind when a new list is submitted.
 * TvShowAdapter is only another name for this same class.
 */
package unnamed

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load

/**
 * A row of title cards (an actor's movies or shows). A click selects the title; pressing up on a
 * card reports that focus leaves the row.
 */
class MovieAdapter(
    val itemSelectionListener: (CarouselItem) -> Unit = {},
    val focusLoss: () -> Unit = {},
) : ListAdapter<CarouselItem, MovieAdapter.ItemViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(MovieItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(getItem(position))

    // Holders are recycled across positions, so bind replaces both listeners on every call. Each
    // listener then captures the current item rather than the one an earlier position bound.
    inner class ItemViewHolder(private val binding: MovieItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CarouselItem) {
            // The placeholder drawable is set first, so the card shows it while the cover image
            // loads into ivCover.
            binding.ivPlaceholder.setImageResource(PosterPlaceholderResolver.resolve(item))
            binding.ivCover.load(buildImageUrl(item.image))
            binding.mcvMovieItem.setOnClickListener { itemSelectionListener(item) }
            binding.mcvMovieItem.setOnKeyEventListener { _, keyCode ->
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) focusLoss()
            }
        }
    }

    private companion object {
        /**
         * Rows are matched by slug, so a title keeps its row across list updates. A matched row is
         * rebound only when the items are not equal by ==.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CarouselItem>() {
            override fun areItemsTheSame(oldItem: CarouselItem, newItem: CarouselItem) = oldItem.slug == newItem.slug
            override fun areContentsTheSame(oldItem: CarouselItem, newItem: CarouselItem) = oldItem == newItem
        }
    }
}

/** The shows' row is the same card row. */
typealias TvShowAdapter = MovieAdapter
