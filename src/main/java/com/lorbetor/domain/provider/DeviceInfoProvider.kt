/*
 * Gathers device and app facts: hardware identity, screen size, user agent, local network address,
 * language, platform flags, ad-tracking preference and app build details.
 */
package com.lorbetor.domain.provider

interface DeviceInfoProvider {

    val deviceMake: String
    val deviceModel: String
    val deviceId: String
    val width: Int
    val height: Int
    val userAgent: String
    /**
     * Nullable, so callers must handle the case where no address is returned.
     */
    val localIpAddress: String?
    fun deviceLanguage(): String
    val isGooglePlayServicesAvailable: Boolean
    val isLimitAdTrackingEnabled: Boolean       // Whether user has disabled ad tracking
    val isTv: Boolean
    val isFos: Boolean
    val appVersion: String
    val buildVariant: String
    val appBundle: String
	
	fun isAppInstalled(packageName: String): Boolean
    fun appName(): String

    fun storeUrl(): String
}
