/*
 * Each execute shows a new AboutDialogFragment through the navigator as the app details dialog.
 */
package unnamed

import com.lorbetor.navigation.sharedCommands.DisplayAppDetailsDialog
import com.lorbetor.navigation.base.Navigator

class AppDetailsNavigation(
    private val navigator: Navigator
) : DisplayAppDetailsDialog {

    override fun execute() {
        navigator.go(AboutDialogFragment.newInstance())
    }
}
