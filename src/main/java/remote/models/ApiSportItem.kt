/*
 * Describes one sports game as Gson reads it from JSON, with each property bound to its snake_case
 * key through SerializedName. The league, both teams, score data, stadium and network are nested
 * model types, while the rest are plain strings, integers or a boolean.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null. Because all constructor parameters have
 * defaults, Kotlin also emits a no-argument constructor, so keys missing from the JSON stay null.
 */
data class ApiSportItem(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("league")
    val league: ApiSportCarouselItemLeague? = null,

    @SerializedName("game_id")
    val gameId: Int? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("channel")
    val channel: String? = null,

    @SerializedName("time_remaining")
    val timeRemaining: Int? = null,

    @SerializedName("quarter")
    val quarter: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("bg_image")
    val bgImage: String? = null,

    @SerializedName("season")
    val season: String? = null,

    @SerializedName("date_time")
    val dateTime: String? = null,

    @SerializedName("away_team")
    val awayTeam: ApiSportCarouselItemTeam? = null,

    @SerializedName("home_team")
    val homeTeam: ApiSportCarouselItemTeam? = null,

    @SerializedName("score_metadata")
    val scoreMetadata: ApiSportCarouselItemScoreMeta? = null,

    @SerializedName("stadium")
    val stadium: ApiSportCarouselItemStadium? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("all_platforms")
    val allPlatforms: Boolean? = null,

    @SerializedName("network")
    val network: ApiSportCarouselItemNetwork? = null,
)
