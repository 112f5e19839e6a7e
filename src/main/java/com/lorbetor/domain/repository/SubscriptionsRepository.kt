/*
 * Suspending subscription operations: listing subscriptions, paging through a subscription's
 * movies and shows, and adding or removing one, all as Result.
 */
package com.lorbetor.domain.repository

import unnamed.ContentItem
import unnamed.Subscription

interface SubscriptionsRepository {
    suspend fun getMySubscriptions(): Result<List<Subscription>>

    /**
     * Returns a page of items paired with a Boolean; mode, ordering, rating and genres may be
     * passed as null.
     */
    suspend fun getSubscriptionMovies(
        slug: String,
        pageSize: Int,
        page: Int,
        genreSlugs: List<String>,
        mode: String?,
        ordering: String?,
        rating: String?,
        genres: List<String>?,
    ): Result<Pair<List<ContentItem>, Boolean>>

    suspend fun getSubscriptionTvShows(
        slug: String,
        pageSize: Int,
        page: Int,
        genreSlugs: List<String>,
        mode: String?,
        ordering: String?,
        rating: String?,
        genres: List<String>?,
    ): Result<Pair<List<ContentItem>, Boolean>>

    /**
     * Adding and removing both return a Boolean paired with a subscription list.
     */
    suspend fun addSubscription(slug: String): Result<Pair<Boolean, List<Subscription>>>

    suspend fun removeSubscription(slug: String): Result<Pair<Boolean, List<Subscription>>>
}
