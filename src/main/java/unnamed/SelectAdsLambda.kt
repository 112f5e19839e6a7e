/*
 * Passes the chosen AdItem on to the view model's openAds.
 */
package unnamed

internal class SelectAdsLambda(private val outer: ExpandedEpgFragment) : Function1<AdItem, Unit> {
    override fun invoke(ads: AdItem) { outer.viewModel.openAds(ads) }
}
