/*
 * Declares a NoReturnCommand whose Args carry one callback, which defaults to a no-op lambda.
 */
package com.lorbetor.features.myFavorites.navigation

import com.lorbetor.navigation.base.NoReturnCommand

interface DisplayRemoveFavoriteDialog : NoReturnCommand<DisplayRemoveFavoriteDialog.Args> {
    data class Args(
        val positiveButtonCallback: () -> Unit = {}
    )
}
