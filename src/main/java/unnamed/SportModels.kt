package unnamed

import java.io.Serializable

/** A sports page: its slider and its carousels of games. */
data class SportModel(
    val name: String = "",
    val slug: String = "",
    val weight: Int = 0,
    val slider: SliderData = SliderData.default,
    val enableFilters: Boolean = false,
    val pageType: String = "",
    val carouselsCount: Int = 0,
    val carousels: List<CarouselModel> = emptyList(),
    val subscriptionsButtonText: String = "",
    val subscriptionsButtonUrl: String = "",
    val subscriptionsScreenId: String = "",
    val wayToWatchButtonText: String = "",
    val displaySubscriptionsButton: Boolean = false,
    val displayWayToWatchButton: Boolean = false,
    val htmlContent: String = "",
    val gameRefreshTime: GameRefreshTime = GameRefreshTime(),
) : Serializable

/**
 * How often a shown game is refreshed, in milliseconds, while in progress and while scheduled; by
 * default the repository's own defaults (the sports page reads them before its first page loads).
 */
data class GameRefreshTime(
    val inProgressRefreshInterval: Int = 17_000,
    val scheduleRefreshInterval: Int = 255_000,
) : Serializable

data class SliderData(
    val id: Int = 0,
    val name: String = "",
    val viewMoreLink: String = "",
    val items: List<SportSliderItem> = emptyList(),
) : Serializable {
    companion object {
        val default: SliderData = SliderData()
    }
}

data class CarouselModel(
    val id: Int = 0,
    val name: String = "",
    val slug: String = "",
    val title: String = "",
    val items: List<GameDetail> = emptyList(),
) : Serializable

data class LeagueModel(
    val name: String = "",
    val slug: String = "",
) : Serializable {
    companion object {
        val default: LeagueModel = LeagueModel()
    }
}

data class NetworkModel(
    val network: String = "",
    val image: String = "",
    val url: String = "",
) : Serializable {
    companion object {
        val default: NetworkModel = NetworkModel()
    }
}

data class SportCarouselItemScoreMeta(
    val homeTeamScore: String = "",
    val awayTeamScore: String = "",
    val homeTeamRuns: String = "",
    val awayTeamRuns: String = "",
) : Serializable {
    companion object {
        val empty: SportCarouselItemScoreMeta = SportCarouselItemScoreMeta()
    }
}

/** A game's state; [priority] orders games, live ones first. */
enum class GameStatus(val value: String, val priority: Int) {
    IN_PROGRESS("in_progress", 0),
    DELAYED("delayed", 1),
    SCHEDULED("scheduled", 2),
    POSTPONED("postponed", 3),
    FINAL("final", 4),
    FOT("fot", 4),
    FORFEIT("forfeit", 4),
    UNKNOWN("", 5);

    companion object {
        fun fromString(value: String): GameStatus =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) && it != UNKNOWN } ?: UNKNOWN
    }
}

/** A game of a sports carousel or slider. SportItem is the same model under another name. */
data class GameDetail(
    val title: String = "",
    val league: LeagueModel = LeagueModel.default,
    val gameId: Int = 0,
    val description: String = "",
    val timeRemaining: Int = 0,
    val quarter: String = "",
    val dateTime: String = "",
    val scoreMetadata: SportCarouselItemScoreMeta = SportCarouselItemScoreMeta.empty,
    val bgImage: String = "",
    val status: GameStatus = GameStatus.UNKNOWN,
    val network: NetworkModel = NetworkModel.default,
) : Serializable {
    companion object {
        val default: GameDetail = GameDetail()
        val empty: GameDetail get() = default
        fun empty(): GameDetail = default
    }
}

typealias SportItem = GameDetail

typealias ContentType4 = ContentType
