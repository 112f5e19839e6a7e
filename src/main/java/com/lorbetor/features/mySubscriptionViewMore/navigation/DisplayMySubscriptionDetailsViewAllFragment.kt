/*
 * Declares a NoReturnCommand whose Args pair a Subscription with an isMovie flag, both required
 * and passed unchanged to MySubscriptionDetailsViewAllCommand.
 */
package com.lorbetor.features.mySubscriptionViewMore.navigation

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.Subscription

interface DisplayMySubscriptionDetailsViewAllFragment : NoReturnCommand<DisplayMySubscriptionDetailsViewAllFragment.Args> {
    data class Args(val subscription: Subscription, val isMovie: Boolean)
}
