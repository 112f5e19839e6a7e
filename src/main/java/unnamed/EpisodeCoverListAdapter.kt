/*
 * Shows a list of episodes as focusable cover tiles, with the list managed by a ListAdapter. Each
 * row inflates a CoverItemBinding, and every bind wires the row to the current Episode. The wiring
 * covers the D-pad up/down, focus and click callbacks, plus a Coil image request for the cover.
 * The four callbacks are given to the constructor and default to no-ops. The shared DIFF_CALLBACK
 * uses slug to decide whether two entries are the same item, and full equality to decide whether
 * the row must be rebound.
 */
package unnamed

import coil.imageLoader
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.request.ImageRequest
import com.lorbetor.watch.R

class EpisodeCoverListAdapter(
    private val onClick: (Episode) -> Unit = {},
    private val onFocused: (Episode) -> Unit = {},
    private val onDpadDownEvent: () -> Unit = {},
    private val onDpadUpEvent: () -> Unit = {}
) : ListAdapter<Episode, EpisodeCoverListAdapter.CoverViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CoverViewHolder {
        val binding = CoverItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CoverViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CoverViewHolder, position: Int) {
        val episode = getItem(position)!!
        holder.bind(episode)
    }

    // Inner class so its listeners can call the adapter's constructor callbacks; the click and
    // focus listeners are replaced on each bind, so a recycled holder reports the episode it now
    // shows.
    inner class CoverViewHolder(
        private val binding: CoverItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Episode) {
            binding.coverContainer.setOnDownKeyListener {
                onDpadDownEvent()
            }
            binding.coverContainer.setOnUpKeyListener {
                onDpadUpEvent()
            }
            // The cover URL goes through ensureHttps before Coil loads it straight into the cover
            // view.
            binding.cover.let { cover ->
                cover.context.imageLoader
                    .enqueue(
                        ImageRequest.Builder(cover.context)
                            .data(item.image.ensureHttps())
                            .target(cover)
                            .build()
                    )
            }
            // The play icon scales in when the tile gains focus and scales out when it loses it,
            // but onFocused fires only on gain.
            binding.coverContainer.setOnFocusChangeListener { _, hasFocus ->
                binding.ivPlayIcon.animateFocusChange(hasFocus, R.anim.scale_in_subs_movie_item, R.anim.scale_out_subs_movie_item)

                if (hasFocus) {
                    onFocused(item)
                }
            }
            binding.coverContainer.setOnClickListener {
                onClick(item)
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Episode>() {
            // Two Episodes with the same slug but, say, a different image are one item whose
            // contents changed, so the row is rebound in place rather than removed and inserted.
            override fun areItemsTheSame(oldItem: Episode, newItem: Episode): Boolean = oldItem.slug == newItem.slug
            override fun areContentsTheSame(oldItem: Episode, newItem: Episode): Boolean = oldItem == newItem
        }
    }
}
