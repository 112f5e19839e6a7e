/*
 * A NoReturnCommand whose execute receives one Subscription, wrapped in a single-field Args data
 * class.
 */
package com.lorbetor.navigation.sharedCommands

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.Subscription

interface DisplaySubscriptionDetailsFragment :
    NoReturnCommand<DisplaySubscriptionDetailsFragment.Args> {

    data class Args(
        val subscription: Subscription
    )
}
