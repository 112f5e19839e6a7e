/*
 * Command contract for the subscription confirmation screen. Every Args field has a default, so
 * callers may pass only the fields they have.
 */
package com.lorbetor.features.epg.navigation

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.CreditCard
import unnamed.Package

interface DisplayConfirmSubscriptionDialog : NoReturnCommand<DisplayConfirmSubscriptionDialog.Args> {
    /**
     * Both callbacks default to null, meaning no action is attached.
     */
    data class Args(
        val channelPackage:  Package = Package.default(),
        val paymentInformation: List<CreditCard> = emptyList(),
        val channelsLogos: List<String> = emptyList(),
        val onSubscriptionConfirmed: (() -> Unit)? = null,
        val onChannelsIncludedCallback: (() -> Unit)? = null
    )
}
