/*
 * Combines synchronous access to a saved box with suspending device discovery, channel listing,
 * recording and local channel storage, all returning Result.
 */
package com.lorbetor.domain.repository

import unnamed.Channel2
import unnamed.DeviceInfo3
import unnamed.EpgProgram
import unnamed.Recording
import unnamed.SavedSlingBox

interface SlingRepository {
    /**
     * Not suspending, unlike most methods here, so it can be called outside a coroutine.
     */
    fun getSlingBox(): Result<SavedSlingBox>

    fun setSlingBox(slingBox: SavedSlingBox): Result<Unit>

    suspend fun getNearbyDevices(): Result<List<DeviceInfo3>>

    suspend fun getChannels(deviceInfo: DeviceInfo3): Result<List<Channel2>>

    suspend fun record(program: EpgProgram): Result<Recording>

    suspend fun deleteRecording(dvrId: String): Result<Unit>

    suspend fun getRecordings(): Result<List<Recording>>

    suspend fun getLocalChannels(): Result<List<Channel2>>

    suspend fun setChannels(channels: List<Channel2>): Result<Unit>

    suspend fun cleanChannels(): Result<Unit>
}
