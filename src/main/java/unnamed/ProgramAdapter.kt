/*
 * Lists EpgProgram cards, each showing a title, formatted details, play or learn-more state, a
 * cover image and recording status, and calls onClick with its program. Items match by id for
 * identity and by full equality for content. Focus shows the play icon and overlay. onViewRecycled
 * disposes the cover's image request so a reused card does not receive a stale image.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.load

class ProgramAdapter(private val onClick: (EpgProgram) -> Unit) :
    ListAdapter<EpgProgram, ProgramAdapter.ProgramViewHolder>(diffCallback) {

    inner class ProgramViewHolder(val binding: ProgramCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EpgProgram) {
            with(binding) {

                root.setOnFocusChangeListener { view, hasFocus ->
                    view.post {
                        applyFocusStyle(this, hasFocus)
                    }
                }
                root.setOnClickListener {
                    onClick(item)
                }

                // Uses smallDesc and falls back to programNameForSearch when smallDesc is empty.
                // Newlines are stripped from the result.
                tvTitle.text = item.smallDesc.ifEmpty { item.programNameForSearch }.replace("\n", "")
                tvDetails.text = ContentDisplayFormatter.format(item, root.context)

                // The two flags are opposite, so exactly one of learnMore and watchNow is visible.
                // learnMore hides as INVISIBLE, which keeps its space, while watchNow uses the
                // helper's default.
                learnMore.setVisibilityAnimated(!item.isPlayable, View.INVISIBLE)

                watchNow.setVisibilityAnimated(item.isPlayable)

                cover.load(item.imageUrl.ensureHttps())
                // The badge shows only when the recording status is not UNKNOWN, but its text is
                // set even when it is hidden.
                scheduled.setVisibilityAnimated(item.recordingStatus != RecordingStatus.UNKNOWN)
                scheduled.text = item.recordingStatus.label
            }

        }

        private fun applyFocusStyle(binding: ProgramCardBinding, hasFocus: Boolean) {
            with(binding) {
                ivPlay.setVisibilityAnimated(hasFocus)
                overlay.setVisibilityAnimated(hasFocus)
            }


        }
    }

    companion object {
        private val diffCallback = ItemDiffCallback()

        class ItemDiffCallback : DiffUtil.ItemCallback<EpgProgram>() {
            override fun areItemsTheSame(oldItem: EpgProgram, newItem: EpgProgram): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: EpgProgram, newItem: EpgProgram): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
        return ProgramViewHolder(
            ProgramCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onViewRecycled(holder: ProgramViewHolder) {
        super.onViewRecycled(holder)
        holder.binding.cover.dispose()
    }

}
