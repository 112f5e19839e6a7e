/*
 * Turns nullable API sport models into domain models. Each missing field becomes an empty string,
 * 0, false, an empty list or a default object. toSport is the entry point: it calls toSlider and
 * toCarousel, which hand each item to toSportItem, and toSportItem uses toLeague, toScoreMeta and
 * toNetwork. toSliderItem also reuses toSportItem for its metadata.
 */
package unnamed

import remote.models.ApiSport
import remote.models.ApiSportCarousel
import remote.models.ApiSportCarouselItemLeague
import remote.models.ApiSportCarouselItemNetwork
import remote.models.ApiSportCarouselItemScoreMeta
import remote.models.ApiSportItem
import remote.models.ApiSportSlider
import remote.models.ApiSportSliderItem

/**
 * gameRefreshTime is the one value passed in by the caller rather than read from the API object.
 * carouselsCount keeps the sent value and is not derived from the size of the mapped carousels
 * list.
 */
fun ApiSport.toSport(gameRefreshTime: GameRefreshTime) = SportModel(
    name = name ?: "",
    slug = slug ?: "",
    weight = weight ?: 0,
    slider = slider?.let { it.toSlider() } ?: SliderData.default,
    enableFilters = enableFilters ?: false,
    pageType = pageType ?: "",
    carouselsCount = carouselsCount ?: 0,
    carousels = carousels?.map { it.toCarousel() } ?: listOf(),
    subscriptionsButtonText = subscriptionsButtonText ?: "",
    subscriptionsButtonUrl = subscriptionsButtonUrl ?: "",
    subscriptionsScreenId = subscriptionsScreenId ?: "",
    wayToWatchButtonText = wayToWatchButtonText ?: "",
    displaySubscriptionsButton = displaySubscriptionsButton ?: false,
    displayWayToWatchButton = displayWayToWatchButton ?: false,
    htmlContent = htmlContent ?: "",
    gameRefreshTime = gameRefreshTime
)

fun ApiSportCarouselItemLeague.toLeague() = LeagueModel(
    name = name ?: "",
    slug = slug ?: ""
)

fun ApiSportCarousel.toCarousel() = CarouselModel(
    id = id ?: 0,
    name = name ?: "",
    slug = slug ?: "",
    title = title ?: "",
    items = items?.map { it.toSportItem() } ?: listOf()
)

fun ApiSportCarouselItemNetwork.toNetwork() = NetworkModel(
    network = network ?: "",
    image = image ?: "",
    url = url ?: ""
)

/**
 * The arguments are positional, so their order must match the constructor: home score, away score,
 * home runs, away runs.
 */
fun ApiSportCarouselItemScoreMeta.toScoreMeta() = SportCarouselItemScoreMeta(
    homeTeamScore ?: "",
    awayTeamScore ?: "",
    homeTeamRuns ?: "",
    awayTeamRuns ?: "",
)

/**
 * A null status is turned into an empty string before it reaches GameStatus.fromString, so
 * fromString decides the status when none was sent.
 */
fun ApiSportItem.toSportItem() = GameDetail(
    title = title ?: "",
    league = league?.toLeague() ?: LeagueModel.default,
    gameId = gameId ?: 0,
    description = description ?: "",
    timeRemaining = timeRemaining ?: 0,
    quarter = quarter ?: "",
    dateTime = dateTime ?: "",
    scoreMetadata = scoreMetadata?.toScoreMeta() ?: SportCarouselItemScoreMeta.empty,
    bgImage = bgImage ?: "",
    status = GameStatus.fromString(status ?: ""),
    network = network?.toNetwork() ?: NetworkModel.default
)

fun ApiSportSlider.toSlider() = SliderData(
    id = id ?: 0,
    name = name ?: "",
    viewMoreLink = viewMoreLink ?: "",
    items = items?.map { it.toSliderItem() } ?: listOf()
)

/**
 * A missing type falls back to ContentType.SPORT. A missing metadata object becomes
 * GameDetail.default instead of a mapped game.
 */
fun ApiSportSliderItem.toSliderItem() = SportSliderItem(
    id = id ?: 0,
    title = title ?: "",
    description = description ?: "",
    name = name ?: "",
    slug = slug ?: "",
    buttonText = buttonText ?: "",
    url = url ?: "",
    type = type?.toContentType() ?: ContentType.SPORT,
    posterImage = poster_image ?: "",
    metadata = metadata?.toSportItem() ?: GameDetail.default
)
