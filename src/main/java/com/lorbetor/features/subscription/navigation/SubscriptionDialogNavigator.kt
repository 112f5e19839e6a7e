/*
 * Implements DisplaySubscriptionDialog by building an UnavailableContentDialog from the package,
 * channel, EPG program and content detail in Args, then showing it through the Navigator.
 */
package com.lorbetor.features.subscription.navigation

import com.lorbetor.navigation.base.Navigator
import unnamed.UnavailableContentDialog

internal class SubscriptionDialogNavigator(
    private val navigator: Navigator,
) : DisplaySubscriptionDialog {

    override fun execute(args: DisplaySubscriptionDialog.Args) {
        // The caller's onDismiss is attached with setOnDismissCallback before the dialog reaches
        // navigator.go, so it is in place when the dialog is shown.
        navigator.go(
            UnavailableContentDialog.create(
                unsubscribedPackage = args.unsubscribedPackage,
                channel = args.channel,
                epgProgram = args.epgProgram,
                contentDetail = args.contentDetail,
            ).setOnDismissCallback(args.onDismiss)
        )
    }
}
