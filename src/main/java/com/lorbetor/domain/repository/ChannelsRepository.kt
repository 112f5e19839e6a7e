/*
 * Serves live TV data: packages, the channels and categories within a package slug, catchup and
 * home streams, and the user's current channel and EPG program. Package slugs are kept in default
 * and selected forms with matching getters and setters, and home device info is stored the same
 * way.
 */
package com.lorbetor.domain.repository

import unnamed.Channel
import unnamed.HomeDeviceInfo
import unnamed.EpgProgram
import unnamed.Package
import unnamed.Category
import unnamed.Stream

interface ChannelsRepository {

    suspend fun getPackages(): Result<List<Package>>
	
	fun setDefaultPackage(packages: List<Package>)
	
	suspend fun getChannels(packageSlug: String): Result<List<Channel>>
	
	suspend fun clear()
	
	suspend fun getCatchupStream(epgSlug: String): Result<List<Stream>>
	
	/**
	 * isFromRefreshFavorites defaults to false, so ordinary callers pass only the package slug.
	 */
	suspend fun getCategories(
		packageSlug: String,
		isFromRefreshFavorites: Boolean = false
	): Result<List<Category>>
	
	suspend fun getLorbetorHomeStream(slug: String): Result<List<Stream>>
	
	suspend fun isPackageAvailable(packageSlug: String): Result<Boolean>
	
	/**
	 * A successful Result may still hold null, so callers must check both the Result and its
	 * value.
	 */
	suspend fun getCurrentChannel(): Result<Channel?>
	
	suspend fun getCurrentEpg(): Result<EpgProgram?>
	
	suspend fun setCurrentChannel(channel: Channel): Result<Unit>
	
	suspend fun setCurrentEPG(epg: EpgProgram): Result<Unit>
	
	/**
	 * Either side of the Pair may be null even when the Result succeeds.
	 */
	suspend fun getCurrentChannelAndEPG(): Result<Pair<Channel?, EpgProgram?>>
	
	/**
	 * These slug accessors and the device info accessors below do not suspend, unlike the calls
	 * above.
	 */
	fun getDefaultPackageSlug(): Result<String>
	fun getSelectedPackageSlug(): Result<String>
	
	suspend fun getStream(slug: String): Result<List<Stream>>
	fun setDefaultPackageSlug(slug: String): Result<Unit>
	fun setSelectedPackageSlug(slug: String): Result<Unit>
	fun setDeviceInfo(deviceInfo: HomeDeviceInfo): Result<Unit>
	
	fun getDeviceInfo(): Result<HomeDeviceInfo>
}
