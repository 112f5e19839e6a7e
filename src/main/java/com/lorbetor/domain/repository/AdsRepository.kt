/*
 * Fetches ad configuration into a Result, and separately returns one that may be null.
 */
package com.lorbetor.domain.repository

import unnamed.AdConfig

interface AdsRepository {

	suspend fun fetchAdsChannels(): Result<AdConfig>
	suspend fun getAdsChannels(): AdConfig?
}
