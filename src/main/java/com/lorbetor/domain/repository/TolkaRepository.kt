/*
 * Suspending device discovery, channel listing for a device, and stream lookup by IP and channel,
 * each returning Result.
 */
package com.lorbetor.domain.repository

import unnamed.Channel2
import unnamed.DeviceInfo3
import unnamed.Stream

interface TolkaRepository {
    suspend fun getNearbyDevices(): Result<List<DeviceInfo3>>
    suspend fun getChannels(deviceInfo: DeviceInfo3): Result<List<Channel2>>
    suspend fun getStream(ip: String, channel: Channel2): Result<List<Stream>>
}
