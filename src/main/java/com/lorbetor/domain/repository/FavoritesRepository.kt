/*
 * Reads and changes the user's favorites: a full bundle, paged lists of channels, networks, movie
 * genres, movies and shows, and setting or checking one item. Single items are keyed by a
 * StreamType and a slug.
 */
package com.lorbetor.domain.repository

import unnamed.Favorite
import unnamed.FavoritesBundle
import unnamed.MovieFavorite
import unnamed.PagedResult
import unnamed.ShowFavorite
import unnamed.StreamType

interface FavoritesRepository {

    suspend fun getAllFavorites(): Result<FavoritesBundle>

    suspend fun getFavoritesChannels(page: Int): Result<PagedResult<Favorite>>

    suspend fun getFavoriteNetworks(page: Int): Result<PagedResult<Favorite>>

    suspend fun getFavoriteMovieGenres(page: Int): Result<PagedResult<Favorite>>

    suspend fun getFavoritesMovies(page: Int): Result<PagedResult<MovieFavorite>>

    suspend fun getFavoritesShows(page: Int): Result<PagedResult<ShowFavorite>>

    /**
     * Takes the desired state together with the Favorite object and returns a Boolean inside the
     * Result.
     */
    suspend fun set(
        model: StreamType,
        slug: String,
        isFavorite: Boolean,
        favorite: Favorite
    ): Result<Boolean>

    suspend fun isFavorite(model: StreamType, slug: String): Result<Boolean>
}
