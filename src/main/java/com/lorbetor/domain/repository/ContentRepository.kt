/*
 * Provides movie and TV show catalog data: paged listings, ratings, genres, details, related
 * sections, seasons, network pages, external deeplinks, streams and VOD episodes. Paged calls take
 * a page number and return a Pair whose second value is a Boolean flag returned alongside the page
 * content; listings by genre or network also take a mode string. Every call suspends and wraps its
 * outcome in a Result.
 */
package com.lorbetor.domain.repository

import unnamed.ContentDetail
import unnamed.ContentPackages
import unnamed.ContentSection
import unnamed.ContentState
import unnamed.CarouselItem
import unnamed.Episode
import unnamed.Genre
import unnamed.NetworkDetail
import unnamed.Rating
import unnamed.Stream
import unnamed.WebSourceDeeplinks

interface ContentRepository {

    suspend fun getMovies(page: Int): Result<Pair<ContentState, Boolean>>

    suspend fun getMoviesRatings(): Result<List<Rating>>

    suspend fun getMovieGenres(): Result<List<Genre>>

    suspend fun getTvShows(page: Int): Result<Pair<ContentState, Boolean>>

    suspend fun getTvShowRatings(): Result<List<Rating>>

    suspend fun getTvShowsGenres(): Result<List<Genre>>

    /**
     * genre is nullable, so a call may be made without naming a genre.
     */
    suspend fun getMoviesByGenre(
        genre: String?,
        page: Int,
        mode: String
    ): Result<Pair<List<CarouselItem>, Boolean>>

    suspend fun getTVShowsByGenre(
        genre: String?,
        page: Int,
        mode: String
    ): Result<Pair<List<CarouselItem>, Boolean>>

    suspend fun getMovieDetails(slug: String): Result<ContentDetail>

    suspend fun getTvShowDetails(
        slug: String,
    ): Result<ContentDetail>

    suspend fun getSeasonsMode(
        slug: String
    ): Result<ContentPackages>

    suspend fun getRelatedMovies(slug: String): Result<List<ContentSection>>

    suspend fun getRelatedShows(slug: String): Result<List<ContentSection>>

    /**
     * The Result may succeed with a null WebSourceDeeplinks, so success alone does not mean links
     * are present.
     */
    suspend fun getMovieLinks(slug: String): Result<WebSourceDeeplinks?>

    /**
     * Season and episode numbers are passed as strings, not Ints, so callers must format them
     * before calling.
     */
    suspend fun getTvShowLinks(
        slug: String,
        seasonNumber: String,
        episodeNumber: String
    ): Result<WebSourceDeeplinks?>

    suspend fun getNetworks(): Result<List<NetworkDetail>>

    suspend fun getNetworkDetails(slug: String): Result<NetworkDetail>

    suspend fun getNetworkShows(
        slug: String,
        page: Int,
        mode: String
    ): Result<Pair<List<CarouselItem>, Boolean>>

    suspend fun getNetworkMovies(
        slug: String,
        page: Int,
        mode: String
    ): Result<Pair<List<CarouselItem>, Boolean>>

    suspend fun getMovieStream(slug: String): Result<List<Stream>>

    suspend fun getVodMovieDetails(slug: String): Result<ContentDetail>

    suspend fun getVodTvShowDetails(slug: String): Result<ContentDetail>

    /**
     * Needs both the season id and the show slug to select the episodes.
     */
    suspend fun getVodEpisodesBySeason(seasonId: String, slug: String): Result<List<Episode>>

    suspend fun getStream(episodeSlug: String): Result<List<Stream>>
}
