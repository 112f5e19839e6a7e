/*
 * Binds FavoriteItem rows of a shared channel-row layout. ListAdapter diffs submitted lists by
 * slug and rebinds a row when equals differs. Each bind resets the row's listeners, since holders
 * are recycled.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load

/**
 * The favorite channels of the recordings and favorites panel: picking a row plays the channel,
 * its remove button asks to drop it from the favorites.
 */
class FavoritesAdapter(
    private val onRemove: (FavoriteItem) -> Unit,
    private val onClick: (FavoriteItem) -> Unit,
) : ListAdapter<FavoriteItem, FavoritesAdapter.ViewHolder>(DiffCallback) {

    inner class ViewHolder(private val binding: RecordingsFavoriteChannelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FavoriteItem) {
            // The logo address passes through ensureHttps before coil loads it.
            binding.logo.load(item.logo.ensureHttps())
            binding.channel.text = item.lcn
            binding.channelName.text = item.name
            // Only the remove action belongs to a favorite; the recording controls stay hidden.
            binding.rec.hide()
            binding.play.hide()
            binding.stopRecording.hide()
            binding.stopRecordingLabel.hide()
            binding.expireAt.hide()
            // The delete background is toggled with the delete button's focus.
            binding.delete.setOnFocusChangeListener { _, hasFocus -> binding.deleteBg.setVisibilityAndAlpha(hasFocus) }
            binding.remove.show()
            // Removal fires from the delete view, while a click on the row itself goes to onClick.
            binding.delete.setOnClickListener { onRemove(item) }
            binding.root.setOnClickListener { onClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RecordingsFavoriteChannelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    private object DiffCallback : DiffUtil.ItemCallback<FavoriteItem>() {
        // Slug is the row identity, so a changed name or logo with the same slug rebinds the row
        // instead of replacing it.
        override fun areItemsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem) = oldItem.slug == newItem.slug

        override fun areContentsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem) = oldItem == newItem
    }
}
