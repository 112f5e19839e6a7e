package unnamed

import com.lorbetor.features.freecasthome.navigation.DisplayDVRServiceQRCodeDialog
import com.lorbetor.navigation.base.Navigator

/**
 * Opens the DVR service sign-up QR code over the guide.
 */
class DVRServiceQRCodeNavigation(private val navigator: Navigator) : DisplayDVRServiceQRCodeDialog {
    override fun execute() {
        navigator.go(DVRServiceQRCodeDialog.newInstance())
    }
}
