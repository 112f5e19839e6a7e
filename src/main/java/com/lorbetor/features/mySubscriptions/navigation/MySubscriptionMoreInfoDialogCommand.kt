/*
 * Runs the more-info command by passing the navigator the main container id together with a
 * SubscriptionDetailsFragment built from the given subscription.
 */
package com.lorbetor.features.mySubscriptions.navigation

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.watch.R
import unnamed.SubscriptionDetailsFragment

class MySubscriptionMoreInfoDialogCommand(val navigator: Navigator) : DisplayMySubscriptionMoreInfoDialog {
    override fun execute(args: DisplayMySubscriptionMoreInfoDialog.Args) {
        navigator.go(R.id.main_container, SubscriptionDetailsFragment.newInstance(args.subscription))
    }
}
