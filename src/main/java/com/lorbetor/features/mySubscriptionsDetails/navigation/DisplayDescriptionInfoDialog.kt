/*
 * Declares a navigation command with no return value that takes a title, description and URL.
 */
package com.lorbetor.features.mySubscriptionsDetails.navigation

import com.lorbetor.navigation.base.NoReturnCommand

interface DisplayDescriptionInfoDialog :
        NoReturnCommand<DisplayDescriptionInfoDialog.Args> {

    data class Args(
            val url: String,
            val description: String,
            val title: String
    )
}
