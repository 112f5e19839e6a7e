/*
 * Lists managed devices as Any, and signs out one device by code and client id, or all devices.
 */
package com.lorbetor.domain.repository

interface ManageDeviceRepository {

	suspend fun getManageDevices(): Result<Any>

	suspend fun signOutDevice(deviceCode: String, clientId: String): Result<Unit>

	suspend fun signOutFromAllDevices(): Result<Unit>
}
