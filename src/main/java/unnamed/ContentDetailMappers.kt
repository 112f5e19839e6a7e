package unnamed

import java.io.Serializable
import remote.models.ApiActorInfo
import remote.models.ApiEpisode
import remote.models.ApiMedia
import remote.models.ApiSeason
import remote.models.ApiSeasonsMode
import remote.models.ApiVodStream

/**
 * The seasons of a show, with the ways it can be watched: under each mode the show is offered in
 * (free, subscriptions, ppv), its seasons are that mode's plans. SeasonsMode is the same model under
 * another name.
 */
data class ContentPackages(
    val modes: ModesInfo = ModesInfo.DEFAULT,
    val seasons: List<SeasonInfo> = emptyList(),
) : Serializable {
    val freePlans: List<Plan> get() = plansOf("free")
    val subscribedPlans: List<Plan> get() = plansOf("subscriptions")
    val premiumPlans: List<Plan> get() = plansOf("ppv")

    private fun plansOf(mode: String): List<Plan> = if (mode in modes.modes) seasons else emptyList()

    companion object {
        val EMPTY: ContentPackages = ContentPackages()
    }
}

typealias SeasonsMode = ContentPackages

/** A season as one mode offers it. */
typealias Plan = SeasonInfo

object PlanItemMapper {
    fun toSeasonInfo(plan: Plan, isSelected: Boolean): SeasonInfo = plan.copy(isSelected = isSelected)
}

fun ApiSeasonsMode.toDomain(): ContentPackages = ContentPackages(
    modes = modes?.toModesInfo() ?: ModesInfo.DEFAULT,
    seasons = seasons.orEmpty().map(SeasonInfoMapper::toDomain),
)

fun ApiEpisode.toDomain(): Episode = Episode(
    id = id ?: 0,
    name = name.orEmpty(),
    slug = slug.orEmpty(),
    number = number ?: 0,
    overview = overview.orEmpty(),
    airDate = airDate.orEmpty(),
    duration = duration ?: 0,
    image = image.orEmpty(),
    description = description.orEmpty(),
)

object SeasonInfoMapper {
    fun toDomain(season: ApiSeason): SeasonInfo = SeasonInfo(
        id = season.id ?: 0,
        number = season.number ?: 0,
        name = season.name.orEmpty(),
        slug = season.slug.orEmpty(),
        image = season.image.orEmpty(),
        episodesCount = season.episodesCount ?: 0,
        episodes = season.episodes.orEmpty().map { it.toDomain() },
    )
}

object MediaMapper {
    fun toMedia(media: ApiMedia): Media = media.toMedia()
}

object VodStreamInfoMapper {
    fun toVodStreamInfo(stream: ApiVodStream): VodStreamInfo =
        VodStreamInfo(id = stream.id ?: 0, category = stream.category.orEmpty(), type = stream.type.orEmpty())
}

/** Each cast member becomes a card named after the actor. */
object CastMapper {
    fun toCast(cast: List<ApiActorInfo>): Cast = Cast(
        cast.mapNotNull { info ->
            info.actor?.let { ContentItem(slug = it.slug.orEmpty(), name = it.name.orEmpty(), image = it.image.orEmpty(), type = info.characterName.orEmpty()) }
        },
    )
}
