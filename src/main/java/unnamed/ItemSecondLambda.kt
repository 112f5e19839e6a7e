/*
 * Forwards a BundlePackage to the view model's loadChannelsForPackage.
 */
package unnamed

internal class ItemSecondLambda(private val outer: ExpandedEpgFragment) : Function1<BundlePackage, Unit> {
    override fun invoke(item: BundlePackage) { outer.viewModel.loadChannelsForPackage(item) }
}
