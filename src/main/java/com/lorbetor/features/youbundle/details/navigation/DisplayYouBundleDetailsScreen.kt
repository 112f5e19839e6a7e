/*
 * Declares the command contract for opening the bundle details screen, taking only the
 * subscription as its argument.
 */
package com.lorbetor.features.youbundle.details.navigation

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.Subscription

interface DisplayYouBundleDetailsScreen : NoReturnCommand<DisplayYouBundleDetailsScreen.Args> {
    data class Args(
        val subscription: Subscription
    )
}
