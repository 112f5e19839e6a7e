/*
 * Declares the command that shows the HD run refresh screen for one device, with a refresh
 * callback.
 */
package com.lorbetor.features.hdrunRefresh.navigation

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.DeviceInfo

interface DisplayHdRunRefreshFragment : NoReturnCommand<DisplayHdRunRefreshFragment.Args> {
    data class Args(
        val deviceInfo: DeviceInfo,
        val onRefreshCallback: () -> Unit
    )
}
