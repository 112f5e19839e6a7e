/*
 * Suspending recording operations, most keyed by a package slug plus an EPG slug, each returning a
 * Result.
 */
package com.lorbetor.domain.repository

import unnamed.Recording
import unnamed.Stream

interface RecordingRepository {
    suspend fun recordEpg(packageSlug: String, epgSlug: String): Result<Recording>
    suspend fun removeRecording(packageSlug: String, epgSlug: String): Result<Unit>
    suspend fun getRecordings(packageSlug: String): Result<List<Recording>>
    suspend fun getRecodingStream(packageSlug: String, epgSlug: String): Result<List<Stream>>
    /**
     * Takes one nullable slug, unlike the slug pair that removeRecording takes.
     */
    suspend fun deleteRecording(slug: String?): Result<Unit>
}
