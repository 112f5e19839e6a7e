/*
 * Opens the support dialog by handing a new SupportFragment to the navigator.
 */
package unnamed

import com.lorbetor.features.support.navigation.DisplaySupportDialog
import com.lorbetor.navigation.base.Navigator

class SupportNavigation(
    private val navigator: Navigator
) : DisplaySupportDialog {

    override fun execute() {
        navigator.go(SupportFragment.create())
    }
}
