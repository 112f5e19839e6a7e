package unnamed

/**
 * Fetches the view model on each call, then passes the ad to openAds.
 */
internal class SelectAdsLambda(private val outer: ExpandedEpgFragment) : Function1<AdModel, Unit> {
    override fun invoke(ads: AdModel) { outer.getViewModel().openAds(ads) }
}
