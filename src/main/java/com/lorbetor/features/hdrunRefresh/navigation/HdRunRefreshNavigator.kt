/*
 * Fulfils the HD run refresh command: it opens a device-info dialog for the given device through
 * the injected navigator, with the refresh callback registered as the dialog's dismiss callback.
 */
package com.lorbetor.features.hdrunRefresh.navigation

import com.lorbetor.navigation.base.Navigator
import javax.inject.Inject
import unnamed.DeviceInfoDialogFragment

class HdRunRefreshNavigator @Inject constructor(private val navigator: Navigator) :
    DisplayHdRunRefreshFragment {

    override fun execute(args: DisplayHdRunRefreshFragment.Args) {
        navigator.go(
            DeviceInfoDialogFragment.newInstance(args.deviceInfo)
                .setDismissCallback(args.onRefreshCallback),
            false
        )
    }
}
