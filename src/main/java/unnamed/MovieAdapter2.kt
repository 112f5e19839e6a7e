/*
 * Shows ContentItem cards in a RecyclerView list, using DiffUtil to find changes. Each card's
 * clicks, D-pad keys and focus look are tied to the callbacks given at construction.
 * onCreateViewHolder inflates a card, and onBindViewHolder hands the item at a position to
 * ItemViewHolder.bind, which sets listeners and loads the logo and poster. Listeners are set again
 * on every bind, so a recycled holder reports its current item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lorbetor.watch.R

class MovieAdapter2(
    val onItemClicked: (ContentItem) -> Unit = {},
    val onDpadDownEvent: () -> Unit = {},
    val onDpadUpEvent: () -> Unit = {},
) : ListAdapter<ContentItem, MovieAdapter2.ItemViewHolder>(diffCallback) {

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<ContentItem>() {
            override fun areItemsTheSame(
                oldItem: ContentItem,
                newItem: ContentItem
            ): Boolean {
                // Rows count as the same item when their ids match. A changed id is treated as a
                // removal plus an insertion rather than a rebind.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ContentItem,
                newItem: ContentItem
            ): Boolean {
                // Only description is compared, so a change that touches only other fields does
                // not trigger a rebind of an existing row.
                return oldItem.description == newItem.description
            }
        }

    }

    inner class ItemViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(movie: ContentItem) {
            with(binding) {

                // Forward D-pad key presses on the card to the adapter's callbacks
                root.setOnDownKeyListener { onDpadDownEvent() }
                root.setOnUpKeyListener { onDpadUpEvent() }

                root.setOnClickListener {
                    onItemClicked(movie)
                }
                // When focus is gained, the card switches to the blue border and plays the
                // scale-in animation. When focus is lost, it switches to the white border and
                // plays the scale-out animation.
                root.setOnFocusChangeListener { view, hasFocus ->
                    cardView.setFocusForeground(hasFocus, R.drawable.bg_card_view_border_blue, R.drawable.bg_card_view_border_white)
                    cardView.animateFocusChange(
                        hasFocus,
                        R.anim.scale_in_subs_movie_item,
                        R.anim.scale_out_subs_movie_item
                    )

                }
                ivLogo.setImageResource(LogoResolver.resolve(movie.channel().logoName(), false))

                ivPoster.load(subscriptionImageUrl(movie.posterUrl()))
            }
        }

    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val movie = getItem(position)
        holder.bind(
            movie = movie,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }
}
