/*
 * Declares a NoReturnCommand whose Args hold three non-null strings: an image URL, a description
 * text and a title text.
 */
package com.lorbetor.features.mySubscriptions.navigation

import com.lorbetor.navigation.base.NoReturnCommand

interface DisplayMySubscriptionMoreInfoDetailsDialog : NoReturnCommand<DisplayMySubscriptionMoreInfoDetailsDialog.Args> {
    data class Args(val imageUrl: String, val descriptionText: String, val titleText: String)
}
