/*
 * Forwards a chosen BundlePackage to the view model's selectPackageAsync.
 */
package unnamed

internal class ItemFirstLambda(private val outer: ExpandedEpgFragment) : Function1<BundlePackage, Unit> {
    override fun invoke(item: BundlePackage) { outer.viewModel.selectPackageAsync(item) }
}
