/*
 * Each execute call hands a new ManageDevicesFragment to the navigator, which opens the
 * manage-devices dialog.
 */
package unnamed

import com.lorbetor.features.manageDevices.navigation.DisplayManageDevicesFragment
import com.lorbetor.navigation.base.Navigator

class ManageDevicesNavigation(
    private val navigator: Navigator
) : DisplayManageDevicesFragment {

    override fun execute() {
        navigator.go(ManageDevicesFragment.newInstance())
    }
}
