package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorbetor.uiLogic.sharedFeatures.sport.OnGameDetailRequestListener
import com.lorbetor.uiLogic.sharedFeatures.sport.OnSportItemChangedListener

/**
 * A game card that keeps itself current: after the refresh interval the game is fetched again,
 * bound to the card and handed to the game's dialog when one is open for it.
 */
abstract class GameViewHolderBase(
    private val gameDetailRequestListener: OnGameDetailRequestListener,
    itemView: View,
    private val gameRefreshTime: GameRefreshTime
) : RecyclerView.ViewHolder(itemView) {

    private val handler = Handler(Looper.getMainLooper())
    private var pendingRefresh: Runnable? = null
    private var changedListener: OnSportItemChangedListener? = null

    /**
     * Binds a refreshed game's state to the card.
     */
    abstract fun bindItem(item: GameDetail)

    /**
     * The dialog opened for this card's game, which refreshes are passed on to.
     */
    fun onItemSelected(listener: OnSportItemChangedListener) {
        changedListener = listener
    }

    /**
     * Hiding the refresh stops the one pending.
     */
    fun setRefreshVisible(visible: Boolean) {
        if (!visible) {
            pendingRefresh?.let(handler::removeCallbacks)
            pendingRefresh = null
        }
    }

    fun bindRefresh(remaining: Long, timerLabel: String, gameId: Int, leagueSlug: String) {
        setRefreshVisible(false)
        if (remaining <= 0) return
        val refresh = Runnable {
            gameDetailRequestListener.onRequestGameDetail(leagueSlug, gameId) { game ->
                bindItem(game)
                // The dialog keeps the card's listener only while it shows; a closed one answers false.
                if (changedListener?.onSportItemChanged(game) == false) changedListener = null
                if (game.status == GameStatus.IN_PROGRESS || game.status == GameStatus.SCHEDULED) {
                    bindRefresh(GameStatusFormatter.formatRefresh(gameRefreshTime, game.status), timerLabel, gameId, leagueSlug)
                }
            }
        }
        pendingRefresh = refresh
        handler.postDelayed(refresh, remaining)
    }
}
