/*
 * Suspending sports queries for a paged sports list and one game's detail, both as Result.
 */
package com.lorbetor.domain.repository

import unnamed.GameDetail
import unnamed.SportModel

interface SportsRepository {
    suspend fun getSports(page: Int): Result<SportModel>

    suspend fun getGameDetail(
        leagueSlug: String,
        gameId: Int,
    ): Result<GameDetail>
}
