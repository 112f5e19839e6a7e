/*
 * Shows a list of channels, each with its logo, a formatted title and a nested list of its
 * programs. ListAdapter diffs submitted lists with EpgDiffCallback, creating one binding per
 * holder and refilling it in bind. A click on a program reaches onEpgClicked together with the
 * channel it belongs to.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lorbetor.watch.R

/**
 * Adapter for displaying channels with their EPG
 */
@StabilityInferred(parameters = 1)
internal class SearchEpgAdapter(
    private val onEpgClicked: (Channel3, EpgProgram) -> Unit = NoOpEpgClickHandler
) : ListAdapter<Channel3, SearchEpgAdapter.EpgViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * One callback instance is shared by every adapter.
         */
        private val DIFF_CALLBACK = EpgDiffCallback()
    }

    inner class EpgViewHolder(
            private val binding: EpgBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once when a holder is created rather than on every rebind, so the nested list gets
         * its spacing a single time.
         */
        init {
            binding.epgList.addSpacing(
                    binding.root.resources.getDimensionPixelSize(R.dimen.margin_8dp)
            )
        }

        fun bind(item: Channel3) = with(binding) {
            ivChannelLogo.load(buildImageUrl(item.logoUrl))
            channelInfoTextView.text = root.context.getString(
                R.string.search_details_channel_title,
                item.name,
                item.titleDetail
            )
            // A new ProgramAdapter is created on each bind so that its click lambda captures the
            // current item. The previous adapter's lambda captured the previous channel.
            epgList.adapter =
                    ProgramAdapter(
                        onClick = { epgProgram ->
                            onEpgClicked(item, epgProgram)
                        }
                    ).apply {
                        submitList(item.programs)
                    }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgViewHolder {
        return EpgViewHolder(
            EpgBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(holder: EpgViewHolder, position: Int) {
        // getItem is asserted non-null for the position RecyclerView asks to bind.
        holder.bind(
            getItem(position)!!,
        )
    }
}
