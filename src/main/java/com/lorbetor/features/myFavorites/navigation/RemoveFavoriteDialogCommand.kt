package com.lorbetor.features.myFavorites.navigation

import com.lorbetor.navigation.base.Navigator
import unnamed.RefreshSheetFragment

class RemoveFavoriteDialogCommand(val navigator: Navigator) : DisplayRemoveFavoriteDialog {
    override fun execute(args: DisplayRemoveFavoriteDialog.Args) {
        // The callback is given to setOnDismiss, so it is tied to the sheet's dismissal.
        navigator.go(RefreshSheetFragment.newInstance().setOnDismiss(args.positiveButtonCallback))
    }
}
