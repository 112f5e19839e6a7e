/*
 * Shows a row of content cards for one service and routes each click one of two ways. The row's
 * view-more card calls onViewMoreClicked, and every other card passes its item to onItemClicked.
 * One isSubscribed flag, fixed when the adapter is built, chooses the icon for every card.
 * TvShowListAdapter is another name for this class.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lorbetor.watch.R

/**
 * A service's row of titles (its movies or its shows). The row's last card, the one whose
 * viewMoreType is "view_more", opens the service's full list instead of a title.
 */
class MovieListAdapter(
    private val isSubscribed: Boolean,
    private val onItemClicked: (ContentItem) -> Unit,
    private val onViewMoreClicked: () -> Unit,
) : ListAdapter<ContentItem, MovieListAdapter.ItemViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(SubscriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ItemViewHolder(private val binding: SubscriptionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ContentItem) {
            // A card counts as view-more only when viewMoreType exactly equals "view_more". Any
            // other value, null included, makes it an ordinary title card.
            val viewMore = item.viewMoreType == VIEW_MORE
            // The view-more card shows the string resource instead of the item's name. Its cover
            // is still loaded from item.image.
            binding.title.text = if (viewMore) binding.root.context.getString(R.string.jobs10_view_all) else item.name
            binding.ivCover.load(buildImageUrl(item.image))
            // The icon depends on the item's type and on the adapter-wide isSubscribed value, not
            // on anything stored in the item.
            binding.ivIcon.setImageResource(SubscriptionIconMapper.iconRes(item.type, isSubscribed))
            binding.card.setOnClickListener { if (viewMore) onViewMoreClicked() else onItemClicked(item) }
        }
    }

    private companion object {
        const val VIEW_MORE = "view_more"
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ContentItem>() {
            // Identity needs both id and viewMoreType to match. For example, id 7 with
            // viewMoreType "view_more" and id 7 with null are treated as two different rows.
            override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem) =
                oldItem.id == newItem.id && oldItem.viewMoreType == newItem.viewMoreType
            override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem) = oldItem == newItem
        }
    }
}

/** The shows' row is the same row of cards. */
typealias TvShowListAdapter = MovieListAdapter
