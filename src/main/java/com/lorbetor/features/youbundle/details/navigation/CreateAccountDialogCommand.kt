/*
 * Shows the create-account dialog by building a subscription dialog fragment from the given
 * subscription and handing it to the navigator.
 */
package com.lorbetor.features.youbundle.details.navigation

import com.lorbetor.navigation.base.Navigator
import unnamed.SubscriptionDialogFragment

class CreateAccountDialogCommand(private val navigator: Navigator) :
    DisplayYouBundleCreateAccountDialog {
    override fun execute(args: DisplayYouBundleCreateAccountDialog.Args) {
        navigator.go(SubscriptionDialogFragment.newInstance(args.subscription))
    }
}
