/*
 * Fulfils the nearby-devices command: it creates a device picker dialog from the list, attaches
 * the selection callback, and passes it to the navigator.
 */
package com.lorbetor.features.freecasthome.navigation

import com.lorbetor.navigation.base.Navigator
import unnamed.DevicePickerDialog

class NearbyDevicesDialogNavigator(private val navigator: Navigator) : DisplayNearbyDevicesDialog {

    override fun execute(args: DisplayNearbyDevicesDialog.Args) = with(args) {
        navigator.go(
            DevicePickerDialog.newInstance(devices)
                .setOnDeviceSelected(onDeviceSelected)
        )
    }
}
