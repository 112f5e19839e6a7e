/*
 * Runs the more-info details command by building a LogoHeaderFragment from the three Args strings
 * and handing it to the navigator, with no container id.
 */
package com.lorbetor.features.mySubscriptions.navigation

import com.lorbetor.navigation.base.Navigator
import unnamed.LogoHeaderFragment

class MySubscriptionMoreInfoDetailsDialogCommand(val navigator: Navigator) :
    DisplayMySubscriptionMoreInfoDetailsDialog {
    override fun execute(args: DisplayMySubscriptionMoreInfoDetailsDialog.Args) {
        // Arguments are reordered from the Args layout: title first, then description, then image
        // URL.
        navigator.go(
            LogoHeaderFragment.newInstance(
                args.titleText,
                args.descriptionText, args.imageUrl
            )
        )
    }
}
