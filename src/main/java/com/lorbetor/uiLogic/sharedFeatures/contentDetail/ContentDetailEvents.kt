/*
 * Defines a closed set of content detail outcomes: two payload-free data objects, and three data
 * classes carrying a stream, package or episode, the first two with their ContentDetail. Because
 * the interface is sealed, a when over these cases can be exhaustive without an else branch.
 */
package com.lorbetor.uiLogic.sharedFeatures.contentDetail

import unnamed.ContentDetail
import unnamed.Episode
import unnamed.Package
import unnamed.Stream

sealed interface ContentDetailEvents {
	data object CouldNotWatchNow : ContentDetailEvents
	data object ShowErrorFavoriteContent : ContentDetailEvents
	data class WatchNow(
		val stream: Stream,
		val contentDetail: ContentDetail
	) : ContentDetailEvents

	data class DisplayUpgradeModal(
		val pkg: Package,
		val contentDetail: ContentDetail
	) : ContentDetailEvents

	data class ShowWebSourcesFragment(
		val episode: Episode
	) : ContentDetailEvents
}
