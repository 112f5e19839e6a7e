/*
 * Shows the subscription confirmation as a PackageDetailFragment built from the args.
 */
package com.lorbetor.features.epg.navigation

import com.lorbetor.navigation.base.Navigator
import unnamed.PackageDetailFragment

class SubscriptionDialogCommand(
    val navigator: Navigator
): DisplayConfirmSubscriptionDialog {
    override fun execute(args: DisplayConfirmSubscriptionDialog.Args) {
        // onSubscriptionConfirmed becomes the fragment's dismiss callback and
        // onChannelsIncludedCallback its subscribe callback. Either may be null.
        navigator.go(
            PackageDetailFragment
                .newInstance(args.channelPackage,args.paymentInformation,args.channelsLogos)
                .setOnDismissCallback(args.onSubscriptionConfirmed)
                .setOnSubscribeCallback(args.onChannelsIncludedCallback)
        )
    }
}
