/*
 * Shows a list of CarouselModel rows, each with a title and a nested game list driven by its own
 * GameAdapter. Lists given to submitList are diffed with DIFF_CALLBACK, and each model reaches
 * CarouselViewHolder.bind through onBindViewHolder. bind passes the click, detail-request and
 * refresh-time collaborators to the inner adapter, and it adds the row's position to each game
 * event before calling onDpaEvent.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbetor.uiLogic.sharedFeatures.sport.OnGameDetailRequestListener
import com.lorbetor.uiLogic.sharedFeatures.sport.OnSportItemChangedListener

@StabilityInferred(parameters = 0)
class GameCarouselAdapter(
    private val onClick: (GameDetail) -> OnSportItemChangedListener,
    private val onDpaEvent: (Int, Int, Int) -> Unit,
    private val gameDetailRequestListener: OnGameDetailRequestListener,
    private val gameRefreshTime: GameRefreshTime
) : ListAdapter<CarouselModel, GameCarouselAdapter.CarouselViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val binding = CarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarouselViewHolder(binding)
    }

    inner class CarouselViewHolder(val binding: CarouselItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(carousel: CarouselModel) {
            // The holder is never recycled, so every bind builds a new inner GameAdapter instead
            // of reusing one.
            setIsRecyclable(false)
            // The last row (unless it is also the first) only shows the logo.
            if (bindingAdapterPosition == 0 || bindingAdapterPosition != currentList.lastIndex) {
                binding.logoImageView.hide()
                binding.titleTextView.show()
                binding.content.show()
                binding.titleTextView.text = carousel.title
                // The event lambda reads bindingAdapterPosition when the event fires, so a game in
                // row 2 calls onDpaEvent(eventType, 2, time).
                binding.content.adapter = GameAdapter(
                    onClick,
                    { eventType, time -> onDpaEvent(eventType, bindingAdapterPosition, time) },
                    gameDetailRequestListener,
                    gameRefreshTime
                ).apply {
                    submitList(carousel.items)
                }
            } else {
                binding.titleTextView.hide()
                binding.content.hide()
                binding.logoImageView.show()
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CarouselModel>() {
            // Rows are matched by id, and a matched row is rebound only when == finds its models
            // differ.
            override fun areItemsTheSame(oldItem: CarouselModel, newItem: CarouselModel): Boolean {
                return oldItem.id == newItem.id
            }
            override fun areContentsTheSame(oldItem: CarouselModel, newItem: CarouselModel): Boolean = oldItem == newItem
        }
    }
}
