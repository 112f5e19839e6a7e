/*
 * Displays game cards in a RecyclerView list, with DiffUtil matching items by game id so only
 * changed cards rebind. Each bind fills texts, images and listeners from one GameDetail, and a
 * focus listener restyles the card whenever focus changes. Key and click events go back to the
 * constructor callbacks.
 */
package unnamed

import android.view.LayoutInflater
import coil.imageLoader
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import coil.request.ImageRequest
import com.lorbetor.uiLogic.sharedFeatures.sport.OnGameDetailRequestListener
import com.lorbetor.uiLogic.sharedFeatures.sport.OnSportItemChangedListener
import com.lorbetor.watch.R

class GameAdapter(
  private val onClick: (GameDetail) -> OnSportItemChangedListener,
  private val onDpadEvent: (keyCode: Int, position: Int) -> Unit,
  private val gameDetailRequestListener: OnGameDetailRequestListener,
  private val gameRefreshTime: GameRefreshTime,
) : ListAdapter<GameDetail, GameAdapter.GameViewHolder>(GameItemDiffCallback()) {
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): GameViewHolder {
    val binding = ItemGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return GameViewHolder(binding)
  }

  override fun onBindViewHolder(
    holder: GameViewHolder,
    position: Int
  ) {
    // Any exception from reading or binding the item is printed and not rethrown, so this method
    // returns normally.
    try {
      val game = getItem(position)
      holder.bind(game)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  inner class GameViewHolder(
    private val binding: ItemGameBinding
  ) : GameViewHolderBase(gameDetailRequestListener, binding.root, gameRefreshTime) {
    /**
     * Rebinds only status, focus, logo and listeners; the title, cover image and refresh label
     * stay as bind last set them.
     */
    override fun bindItem(item: GameDetail) {
      bindStatus(item)
      bindFocusListener(item)
      bindLogo(item)
      bindClickListeners(item)
    }

    fun bind(item: GameDetail) {
      binding.titleTextView.text = item.title
      bindCoverImage(item)
      bindStatus(item)
      bindFocusListener(item)
      bindLogo(item)
      bindClickListeners(item)

      // Only live or upcoming games get a refresh label: setRefreshVisible(false) runs first, then
      // bindRefresh receives the formatted remaining time, the quarter and the ids.
      if (item.status == GameStatus.IN_PROGRESS || item.status == GameStatus.SCHEDULED) {
        setRefreshVisible(false)
        bindRefresh(
          remaining = GameStatusFormatter.formatRefresh(gameRefreshTime, item.status),
          timerLabel = item.quarter,
          gameId = item.gameId,
          leagueSlug = item.league.slug
        )
      }
    }

    /**
     * Recomputes the whole focus look on each call, so the stroke, the cover highlight and the
     * focus-only labels all follow the focused flag in both directions.
     */
    private fun bindFocusState(
      binding: ItemGameBinding,
      item: GameDetail,
      view: android.view.View,
      focused: Boolean
    ) {
      val card = binding.cardView
      val coverFrame = binding.coverFrameLayout

      coverFrame.setFocusHighlight(
        focused,
        com.lorbetor.watch.R.color.white,
        binding.root.context.resources.getDimensionPixelSize(R.dimen.x10)
      )

      card.setStrokeColor(
        ContextCompat.getColor(
          binding.root.context,
          if (!focused) android.R.color.transparent else R.color.white
        )
      )
      card.strokeWidth = if (focused)
        binding.root.context.resources.getDimensionPixelSize(R.dimen.x05)
      else
        0

      binding.titleTextView.setVisibilityAndAlpha(focused, View.INVISIBLE)

      // Only SCHEDULED, DELAYED and POSTPONED cards show their time text just while focused; other
      // statuses keep the visibility bindStatus gave it.
      when (item.status) {
        GameStatus.SCHEDULED,
        GameStatus.DELAYED,
        GameStatus.POSTPONED -> binding.timeTextView.setVisibilityAndAlpha(focused)
        else -> Unit
      }

      // The logo row appears only on focus and only when a network image exists, which matches
      // bindLogo loading nothing for an empty image.
      binding.logoLayout.container.setVisibilityAndAlpha(item.network.image.isNotEmpty() && focused)
    }

    /**
     * The listener captures this item, so it is replaced on every bind; otherwise a recycled
     * holder would style focus from the previous game.
     */
    private fun bindFocusListener(item: GameDetail) {
      binding.root.setOnFocusChangeListener { view, focused ->
        bindFocusState(binding, item, view, focused)
      }
    }

    private fun bindLogo(item: GameDetail) {
      if (item.network.image.isNotEmpty()) {
        val logoImageView = binding.logoLayout.logoImageView
        val logoUrl = buildImageUrl(item.network.image)
        logoImageView.context.imageLoader.enqueue(
          ImageRequest.Builder(logoImageView.context).data(logoUrl).target(logoImageView).build()
        )
        logoImageView.scaleType = ImageView.ScaleType.CENTER_CROP
      }
    }

    private fun bindCoverImage(item: GameDetail) {
      val coverImageView = binding.coverImageView
      val coverUrl = buildImageUrl(item.bgImage)
      coverImageView.context.imageLoader.enqueue(
        ImageRequest.Builder(coverImageView.context).data(coverUrl).target(coverImageView).build()
      )
    }

    private fun bindScore(item: GameDetail) {
      val scoreText = GameStatusFormatter.formatScore(item.scoreMetadata)
      with(binding.scoreTextView) {
        text = scoreText
        setVisibilityAndAlpha(scoreText.isNotEmpty(), View.INVISIBLE)
      }
    }

    /**
     * The default style is applied first so the IN_PROGRESS branch can override its colour;
     * reversing the order would leave live games in the default colour.
     */
    private fun bindStatus(item: GameDetail) {
      val statusText = GameStatusFormatter.formatStatus(item.status, binding.root.context)
      with(binding.statusTextView) {
        setVisibilityAndAlpha(statusText.isNotEmpty(), View.INVISIBLE)
        text = statusText
        TextStyler.style(this, 32f, com.lorbetor.watch.R.color.ebony_clay)
      }
      // Each branch sets both time and score visibility, so a recycled card never keeps labels
      // from a game in another state.
      when (item.status) {
        GameStatus.IN_PROGRESS -> {
          with(binding.statusTextView) {
            TextStyler.style(this, 32f, com.lorbetor.watch.R.color.fct_blue)
          }
          binding.timeTextView.setVisibilityAndAlpha(item.timeRemaining > 0)
          binding.timeTextView.text = GameStatusFormatter.formatTime(item)
          bindScore(item)
        }
        GameStatus.FINAL, GameStatus.FOT, GameStatus.FORFEIT -> {
          binding.timeTextView.invisible()
          bindScore(item)
        }
        else -> {
          val resultText = GameStatusFormatter.formatResult(item)
          binding.timeTextView.setVisibilityAndAlpha(resultText.isNotEmpty())
          binding.timeTextView.text = resultText
          binding.scoreTextView.invisible()
        }
      }
    }

    private fun bindClickListeners(item: GameDetail) {
      binding.root.apply {
        // adapterPosition is read when the key arrives, not at bind time, so moves after binding
        // are reflected.
        setOnKeyEventListener { _, keyCode ->
          onDpadEvent(keyCode, adapterPosition)
        }
        setOnClickListener {
          onItemSelected(onClick(item))
        }
      }
    }
  }

  /**
   * Items match by gameId and count as unchanged only when equals holds; for example, the same
   * gameId with a new score is updated in place rather than removed and reinserted.
   */
  class GameItemDiffCallback : DiffUtil.ItemCallback<GameDetail>() {
    override fun areItemsTheSame(
      oldItem: GameDetail,
      newItem: GameDetail
    ): Boolean =
      oldItem.gameId == newItem.gameId

    override fun areContentsTheSame(
      oldItem: GameDetail,
      newItem: GameDetail
    ): Boolean =
      oldItem == newItem
  }
}
