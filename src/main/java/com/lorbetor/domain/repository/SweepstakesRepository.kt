/*
 * getBaseUrl is synchronous and returns a plain String, while the other methods suspend and return
 * Result.
 */
package com.lorbetor.domain.repository

interface SweepstakesRepository {
    fun getBaseUrl(): String

    suspend fun canShow(): Result<Boolean>

    suspend fun startedPlaying(): Result<Unit>
}
