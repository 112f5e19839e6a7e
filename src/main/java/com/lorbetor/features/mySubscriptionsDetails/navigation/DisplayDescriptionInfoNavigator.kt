/*
 * Implements the description-info command by handing a NetworkCardFragment built from its
 * arguments to the injected Navigator.
 */
package com.lorbetor.features.mySubscriptionsDetails.navigation

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.watch.R
import unnamed.NetworkCardFragment

class DisplayDescriptionInfoNavigator(
        private val navigator: Navigator
) : DisplayDescriptionInfoDialog {

    override fun execute(args: DisplayDescriptionInfoDialog.Args) {
        navigator
            .go(
                containerId = R.id.main_container,
                screen = NetworkCardFragment.newInstance(args.title,
                        args.description,
                        args.url),
                addToBackStack = true
            )
    }
}
