/*
 * Declares the command that shows nearby devices, carrying the device list and a callback that
 * receives the selected device.
 */
package com.lorbetor.features.freecasthome.navigation

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.DeviceInfo

interface DisplayNearbyDevicesDialog :
    NoReturnCommand<DisplayNearbyDevicesDialog.Args> {
    data class Args(
        val devices: List<DeviceInfo>,
        val onDeviceSelected: (DeviceInfo) -> Unit
    )
}
