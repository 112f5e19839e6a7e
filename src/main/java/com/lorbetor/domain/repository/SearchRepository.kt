/*
 * Suspending search queries that each take the query string and return a Result: suggestions,
 * metadata, and results for movies, shows, channels and actors.
 */
package com.lorbetor.domain.repository

import unnamed.ActorDetails
import unnamed.Channel3
import unnamed.Content
import unnamed.SearchItem
import unnamed.Suggestion

interface SearchRepository {
    suspend fun getTrendingSearchSuggestions(): Result<List<Suggestion>>

    suspend fun getSearchSuggestions(query: String): Result<List<Suggestion>>

    suspend fun getSearchMetadata(query: String): Result<List<SearchItem>>

    /**
     * Returns a single String instead of a typed list.
     */
    suspend fun getRelatedResults(query: String): Result<String>

    suspend fun searchMovies(query: String): Result<List<Content>>

    suspend fun searchShows(query: String): Result<List<Content>>

    suspend fun searchChannels(query: String): Result<List<Channel3>>

    suspend fun searchActor(query: String): Result<List<ActorDetails>>
}
