/*
 * Fetches ad parameters by type and saves or reads a parameter string locally, all as Result.
 */
package com.lorbetor.domain.repository

import unnamed.AdParam
import unnamed.StreamParamType

interface StreamRepository {
    fun saveParamsLocally(params: String): Result<Unit>

    suspend fun getParams(paramUrl: StreamParamType): Result<List<AdParam>>

    suspend fun getLocalParams(): Result<String>
}
