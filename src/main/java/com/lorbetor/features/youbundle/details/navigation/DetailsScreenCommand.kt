/*
 * Opens the bundle details screen by building a subscription bundle fragment for the given
 * subscription and passing it to the navigator.
 */
package com.lorbetor.features.youbundle.details.navigation

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.watch.R
import javax.inject.Inject
import unnamed.SubscriptionBundleFragment

class DetailsScreenCommand @Inject constructor(
    private val navigator: Navigator
) : DisplayYouBundleDetailsScreen {
    override fun execute(args: DisplayYouBundleDetailsScreen.Args) {
        // Unlike the dialog commands, this call also passes the main container id and a true flag.
        navigator.go(
            R.id.main_container,
            SubscriptionBundleFragment.newInstance(args.subscription),
            true
        )
    }
}
