/*
 * Shows the channel package dialog: builds a ChannelPackageDialog from the args, attaches the
 * dismiss callback, and hands it to the navigator.
 */
package com.lorbetor.features.epg.navigation

import com.lorbetor.navigation.base.Navigator
import unnamed.ChannelPackageDialog

class ChannelPackageDialogCommand(
    val navigator: Navigator
) : DisplayChannelsPackageDialog {

    override fun execute(args: DisplayChannelsPackageDialog.Args) {
        navigator.go(
            ChannelPackageDialog.newInstance(args.channelPackage, args.channelsLogo)
                .setOnDismissCallback(args.onDismissCallback)
        )
    }
}
