/*
 * Shows the service dialog by creating it from the add-to-bundle flag and the subscription,
 * attaching the four callbacks from the arguments, and passing it to the navigator.
 */
package com.lorbetor.features.youbundle.navigation

import com.lorbetor.navigation.base.Navigator
import unnamed.SubscriptionDialog

class ServiceDialogCommand(private val navigator: Navigator) : DisplayYouBundleServiceDialog {
    override fun execute(args: DisplayYouBundleServiceDialog.Args) {
        navigator.go(
            SubscriptionDialog.createInstance(args.addToBundle, args.subscription)
                .setOnSubscriptionSelected(args.onBrowseClicked)
                .setOnPrimaryAction(args.onSubscriptionAdded)
                .setOnBundleAction(args.onSubscriptionRemoved)
                .setOnSecondaryAction(args.onPlayNetwork)
        )
    }
}
