package com.lorbetor.features.myFavorites.navigation

import com.lorbetor.navigation.base.Navigator
import unnamed.RefreshSheetFragment

class RemoveFavoriteDialogCommand(val navigator: Navigator) : DisplayRemoveFavoriteDialog {
    override fun execute(args: DisplayRemoveFavoriteDialog.Args) {
        // Given to setOnDismiss, the callback runs only when the sheet's Confirm is pressed.
        navigator.go(RefreshSheetFragment.newInstance().setOnDismiss(args.positiveButtonCallback))
    }
}
