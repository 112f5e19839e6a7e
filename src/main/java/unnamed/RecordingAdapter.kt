/*
 * Lists recordings in a RecyclerView through a ListAdapter, which diffs each submitted list with
 * the shared RecordingDiffCallback and rebinds only rows it finds new or changed.
 * RecordingViewHolder.bind fills one row from a Recording: logo, names, a single time line, and
 * which action buttons show for its status. Button clicks go back to the caller through the two
 * constructor callbacks, carrying the bound Recording.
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
 * Stop-recording and delete both report through onDeleteClicked, so the callback gets no other
 * hint of which button was pressed.
 */
class RecordingAdapter(
    private val onPlayClicked: (Recording) -> Unit = {},
    private val onDeleteClicked: (Recording) -> Unit = {},
) : ListAdapter<Recording, RecordingAdapter.RecordingViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordingViewHolder {
        val binding = RecordingsFavoriteChannelItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RecordingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecordingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class RecordingViewHolder(
        private val binding: RecordingsFavoriteChannelItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so every view and listener is set again here from the new item; a
         * listener left from an earlier bind would still report the old Recording.
         */
        fun bind(item: Recording) {
            binding.logo.load(item.channel.logo.ensureHttps())
            binding.channel.text = item.name
            binding.channelName.text = item.channel.name
            binding.channelName.setVisibilityAndAlpha(item.channel.name.isNotEmpty())
            // The three ifs write expireAt in turn and the last that applies wins: a start/end
            // pair beats expiresAt, which beats startsAt. For example, an item with both startsAt
            // and expiresAt set shows the expiry text.
            if (item.startsAt.isNotEmpty())
                binding.expireAt.text = item.startsAt.parseDateTime(DateFormatSpec.ISO_8601).toString().formatDateTime(DateFormatSpec.HOUR_DATE)
            if (item.expiresAt.isNotEmpty())
                binding.expireAt.text = binding.root.context.getString(
                    R.string.expires_at,
                    item.expiresAt.convertDateFormat(
                        DateFormatSpec.ISO_8601_UTC,
                        DateFormatSpec.ISO_LOCAL_DATE_SLASH
                    )
                )
            if (item.startTime.isNotEmpty() && item.endTime.isNotEmpty())
                binding.expireAt.text = binding.root.context.getString(
                    R.string.fch_recording_duration,
                    item.startTime.parseDateTime(DateFormatSpec.ISO_8601).toString().formatDateTime(DateFormatSpec.AM_PM),
                    item.endTime.parseDateTime(DateFormatSpec.ISO_8601).toString().formatDateTime(DateFormatSpec.HOUR_DATE)
                )
            // RECORDING and SCHEDULED show rec and stopRecording, RECORDED shows play and delete,
            // and any other status shows none of these four.
            binding.rec.setVisibilityAndAlpha(
                item.status == RecordingStatus.RECORDING || item.status == RecordingStatus.SCHEDULED
            )
            binding.play.setVisibilityAndAlpha(item.status == RecordingStatus.RECORDED)
            // An item with only expiresAt set and a status other than RECORDED keeps expireAt
            // hidden even though its text was written above.
            binding.expireAt.setVisibilityAndAlpha(
                item.status == RecordingStatus.RECORDED || item.startsAt.isNotEmpty()
                        || (item.startTime.isNotEmpty() && item.endTime.isNotEmpty())
            )
            binding.delete.setVisibilityAndAlpha(item.status == RecordingStatus.RECORDED)
            binding.stopRecording.setVisibilityAndAlpha(
                item.status == RecordingStatus.RECORDING || item.status == RecordingStatus.SCHEDULED
            )


            // Focus only toggles the background and label views beside each button, following
            // hasFocus, so losing focus hides them again.
            binding.play.setOnFocusChangeListener { _, hasFocus ->
                binding.playBg.setVisibilityAndAlpha(hasFocus)
            }
            binding.play.setOnClickListener {
                onPlayClicked(item)
            }
            binding.delete.setOnFocusChangeListener { view, hasFocus ->
                binding.remove.setVisibilityAndAlpha(hasFocus)
                binding.deleteBg.setVisibilityAndAlpha(hasFocus)
            }
            binding.stopRecording.setOnFocusChangeListener { view, hasFocus ->
                binding.stopRecordingBg.setVisibilityAndAlpha(hasFocus)
                binding.stopRecordingLabel.setVisibilityAndAlpha(hasFocus)
            }
            binding.stopRecording.setOnClickListener {
                onDeleteClicked(item)
            }

            binding.delete.setOnClickListener {
                onDeleteClicked(item)
            }
        }

    }

    companion object {
        /**
         * One callback instance exists for the class and is passed to every RecordingAdapter
         * through the constructor.
         */
        val DIFF_CALLBACK = RecordingDiffCallback()
    }

    // areItemsTheSame uses Recording's equality, which is by id alone. For such pairs DiffUtil then
    // compares contents by slug and status, so a changed status rebinds the row.
    class RecordingDiffCallback : DiffUtil.ItemCallback<Recording>() {

        override fun areItemsTheSame(oldItem: Recording, newItem: Recording): Boolean {
            return oldItem == newItem
        }

        /**
         * Name, logo and dates are not compared, so a change to any of them alone does not rebind
         * the row.
         */
        override fun areContentsTheSame(oldItem: Recording, newItem: Recording): Boolean {
            return oldItem.slug == newItem.slug && oldItem.status == newItem.status
        }
    }
}
