package unnamed

import com.lorbetor.features.closedCaptions.navigation.DisplayCloseCaptionsDialog
import com.lorbetor.navigation.base.Navigator

/**
 * Opens the closed-captions dialog over the current screen.
 */
class CloseCaptionsNavigation(private val navigator: Navigator) : DisplayCloseCaptionsDialog {
    override fun execute() {
        navigator.go(ClosedCaptionsDialog.newInstance())
    }
}
