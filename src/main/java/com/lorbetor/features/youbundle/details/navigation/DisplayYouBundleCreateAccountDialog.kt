/*
 * Declares the command contract for the create-account dialog, whose arguments carry only the
 * subscription.
 */
package com.lorbetor.features.youbundle.details.navigation

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.Subscription

interface DisplayYouBundleCreateAccountDialog :
    NoReturnCommand<DisplayYouBundleCreateAccountDialog.Args> {
    data class Args(
        val subscription: Subscription
    )
}
