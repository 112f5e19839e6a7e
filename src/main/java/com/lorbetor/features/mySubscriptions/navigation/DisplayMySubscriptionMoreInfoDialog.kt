/*
 * Declares a NoReturnCommand whose Args wrap one Subscription, which
 * MySubscriptionMoreInfoDialogCommand turns into a fragment.
 */
package com.lorbetor.features.mySubscriptions.navigation

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.Subscription

interface DisplayMySubscriptionMoreInfoDialog : NoReturnCommand<DisplayMySubscriptionMoreInfoDialog.Args> {
    data class Args(val subscription: Subscription)
}
