/*
 * Works against a home device chosen by HomeDeviceInfo: finding nearby devices, reading channel
 * EPGs, starting, stopping and polling refresh, and creating, listing and deleting recordings and
 * recording rules.
 */
package com.lorbetor.domain.repository

import unnamed.Channel
import unnamed.HomeDeviceInfo
import unnamed.DeviceRefreshStatus
import unnamed.EpgProgram
import unnamed.Recording

interface LorbetorHomeRepository {

	suspend fun getEPGs(deviceInfo: HomeDeviceInfo): Result<List<Channel>>

	suspend fun getNearbyDevices(): Result<List<HomeDeviceInfo>>

	/**
	 * startRefresh, stopRefresh and getRefreshStatus all take the same device info, and status is
	 * read by a separate call from starting.
	 */
	suspend fun startRefresh(deviceInfo: HomeDeviceInfo): Result<Unit>

	suspend fun stopRefresh(deviceInfo: HomeDeviceInfo): Result<Unit>

	suspend fun getRefreshStatus(deviceInfo: HomeDeviceInfo): Result<DeviceRefreshStatus>

	/**
	 * Unlike the other calls, returns a plain String rather than a Result, so no failure Result
	 * comes back here.
	 */
	suspend fun getLorbetorHomeBaseTestUrl(): String

	suspend fun record(epgProgram: EpgProgram, deviceInfo: HomeDeviceInfo): Result<Recording>

	suspend fun getRecordings(deviceInfo: HomeDeviceInfo): Result<List<Recording>>

	/**
	 * The list element type is nullable, so individual entries may be null.
	 */
	suspend fun getRecordingRules(
		seriesId: String,
		deviceInfo: HomeDeviceInfo
	): Result<List<Recording?>>

	suspend fun deleteRecording(
		recording: Recording,
		deviceInfo: HomeDeviceInfo
	): Result<Unit>

	suspend fun deleteRecordingRule(recordingRuleId: String, deviceInfo: HomeDeviceInfo): Result<Unit>
}
