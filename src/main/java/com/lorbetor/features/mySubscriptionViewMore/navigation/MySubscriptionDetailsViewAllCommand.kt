/*
 * Runs the details view-all command: it builds a SubscriptionFragment from the subscription and
 * isMovie flag, then hands it to the navigator with the main container id, a true flag and
 * slide-from-bottom transitions.
 */
package com.lorbetor.features.mySubscriptionViewMore.navigation

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.watch.R
import unnamed.ScreensTransitions
import unnamed.SubscriptionFragment

class MySubscriptionDetailsViewAllCommand(val navigator: Navigator) :
    DisplayMySubscriptionDetailsViewAllFragment {
    override fun execute(args: DisplayMySubscriptionDetailsViewAllFragment.Args) {
        // Only the next-screen enter and previous-screen exit animations are named, so any other
        // ScreensTransitions parameters keep their default values.
        navigator.go(
            R.id.main_container, SubscriptionFragment.newInstance(args.subscription, args.isMovie), true, ScreensTransitions(
                nextScreenEnter = R.anim.screen_slide_in_bottom,
                previousScreenExit = R.anim.screen_slide_out_bottom
            )
        )
    }
}
