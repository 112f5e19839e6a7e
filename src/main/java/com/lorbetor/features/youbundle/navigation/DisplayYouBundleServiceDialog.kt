/*
 * Declares the service dialog command, whose arguments hold a flag, the subscription and four
 * callbacks that the command attaches to the dialog.
 */
package com.lorbetor.features.youbundle.navigation

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.Subscription

interface DisplayYouBundleServiceDialog : NoReturnCommand<DisplayYouBundleServiceDialog.Args> {

    /**
     * Each callback defaults to a no-op, so callers set only those they need.
     */
    data class Args(
        val addToBundle: Boolean,
        val subscription: Subscription,
        val onBrowseClicked: (subscription: Subscription) -> Unit = {},
        val onSubscriptionAdded: () -> Unit = {},
        val onSubscriptionRemoved: () -> Unit = {},
        val onPlayNetwork: () -> Unit = {}
    )
}
