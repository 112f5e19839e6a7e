/*
 * Routes an ad click to one of six callbacks, chosen by the ad's type. Channel ads are first
 * matched against the given packages, and the callbacks supplied at construction decide what each
 * click does.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class ClickDispatcher(
    private val selectUrl: (String) -> Unit,
    private val onChannelClicked: (AdItem) -> Unit,
    private val onMovieClicked: (AdItem) -> Unit,
    private val onTvShowClicked: (AdItem) -> Unit,
    private val onValueChannelClickedWhenSubscribed: (Package) -> Unit,
    private val onValueChannelClickedWhenUnsubscribed: (Package) -> Unit
) {
    fun dispatchAdClick(ads: AdItem, epgPkgs: List<Package>) {
        when (ads.type) {
            AdType.CHANNELS -> {
                // If no package's slug equals the ad's channelPackage, the click is dropped. A
                // match whose slug is not the VALUE slug goes to onChannelClicked. A VALUE match
                // goes to the subscribed or unsubscribed callback, chosen by isSubscribed.
                epgPkgs
                    .find { it.slug == ads.additionalData.channelPackage }
                    ?.let { epgPkg ->
                        when {
                            ads.additionalData.channelPackage != HomeSource.VALUE.slug -> onChannelClicked(ads)
                            epgPkg.isSubscribed -> onValueChannelClickedWhenSubscribed(epgPkg)
                            else -> onValueChannelClickedWhenUnsubscribed(epgPkg)
                        }
                    }
            }
            // Movie and show types, VOD included, pass the whole ad, while link ads pass only the
            // ad's link.
            AdType.MOVIES, AdType.VOD_MOVIES -> onMovieClicked(ads)
            AdType.SHOWS, AdType.VOD_SHOWS -> onTvShowClicked(ads)
            AdType.LINKS -> selectUrl(ads.link)
            else -> Unit
        }
    }
}
