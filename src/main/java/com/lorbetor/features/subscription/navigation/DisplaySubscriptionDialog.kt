/*
 * Declares a no-return command whose Args describe unavailable content: a package, channel, EPG
 * program and content detail. Each of these defaults to its empty value, and the onDismiss
 * callback defaults to a no-op.
 */
package com.lorbetor.features.subscription.navigation

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.Channel
import unnamed.ContentDetail
import unnamed.EpgProgram
import unnamed.Package

interface DisplaySubscriptionDialog : NoReturnCommand<DisplaySubscriptionDialog.Args> {

    data class Args(
        val unsubscribedPackage: Package = Package.empty,
        val channel: Channel = Channel.empty,
        val epgProgram: EpgProgram = EpgProgram.empty,
        val contentDetail: ContentDetail = ContentDetail.EMPTY,
        val onDismiss: () -> Unit = {},
    )
}
