package unnamed

import android.content.Context
import com.lorbetor.watch.R

/**
 * The texts a game card, the sports slider and the game dialog show for a game's state.
 */
object GameStatusFormatter {

    fun formatStatus(status: GameStatus, context: Context): String = when (status) {
        GameStatus.IN_PROGRESS -> context.getString(R.string.game_status_live)
        GameStatus.DELAYED -> context.getString(R.string.game_status_delayed)
        GameStatus.SCHEDULED -> context.getString(R.string.game_status_scheduled)
        GameStatus.POSTPONED -> context.getString(R.string.game_status_postponed)
        GameStatus.FINAL -> context.getString(R.string.game_status_final)
        GameStatus.FOT -> context.getString(R.string.game_status_final_overtime)
        GameStatus.FORFEIT -> context.getString(R.string.game_status_forfeit)
        GameStatus.UNKNOWN -> ""
    }

    /**
     * The period and the clock of a game in progress, "Q2 05:07" for 307 seconds left.
     */
    fun formatTime(game: GameDetail): String {
        val clock = "%02d:%02d".format(game.timeRemaining / 60, game.timeRemaining % 60)
        return listOf(game.quarter, clock).filter { it.isNotEmpty() }.joinToString(" ")
    }

    /**
     * What a game that is not being played shows instead of a score: its date and time.
     */
    fun formatResult(game: GameDetail): String = game.dateTime.convertDateFormat(DateFormatSpec.ISO_8601, DateFormatSpec.HOUR_DATE)

    /**
     * "away - home", or empty while either score is missing.
     */
    fun formatScore(score: SportCarouselItemScoreMeta): String =
        if (score.awayTeamScore.isEmpty() || score.homeTeamScore.isEmpty()) ""
        else "${score.awayTeamScore} - ${score.homeTeamScore}"

    /**
     * How long, in milliseconds, a shown game waits before it is fetched again.
     */
    fun formatRefresh(refreshTime: GameRefreshTime, status: GameStatus): Long = when (status) {
        GameStatus.IN_PROGRESS -> refreshTime.inProgressRefreshInterval.toLong()
        else -> refreshTime.scheduleRefreshInterval.toLong()
    }
}
