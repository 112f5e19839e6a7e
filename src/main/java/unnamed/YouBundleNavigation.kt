/*
 * Shows the bundle screen when its display command is executed, by handing a
 * BundleSubscriptionsFragment to the navigator.
 */
package unnamed

import com.lorbetor.features.youbundle.navigation.DisplayYouBundleFragment
import com.lorbetor.navigation.base.Navigator
import com.lorbetor.watch.R

class YouBundleNavigation(private val navigator: Navigator) : DisplayYouBundleFragment {
    override fun execute() {
        // The container id tells the navigator where to place the fragment; ZipCodeNavigation
        // calls go without one.
        navigator.go(R.id.main_container, BundleSubscriptionsFragment.create())
    }
}
