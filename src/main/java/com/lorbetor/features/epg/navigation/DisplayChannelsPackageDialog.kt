/*
 * Command contract for showing a channel package dialog. Args carries the package, its channel
 * logos and a dismiss callback.
 */
package com.lorbetor.features.epg.navigation

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.Package

interface DisplayChannelsPackageDialog : NoReturnCommand<DisplayChannelsPackageDialog.Args> {
    data class Args(
        val channelPackage: Package,
        val channelsLogo: List<String>,
        val onDismissCallback: () -> Unit
    )
}
