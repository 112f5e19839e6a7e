/*
 * Creates a SportItemDialog from the given GameDetail and shows it through the Navigator. It then
 * returns that same dialog instance as the OnSportItemChangedListener, so the caller holds a
 * listener reference to the dialog it opened.
 */
package com.lorbetor.features.sport.navigation

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.uiLogic.sharedFeatures.sport.OnSportItemChangedListener
import unnamed.SportItemDialog

internal class SportDetailNavigator(
    private val navigator: Navigator,
) : DisplaySportDetailDialog {

    override fun execute(args: DisplaySportDetailDialog.Args): OnSportItemChangedListener {
        val dialog = SportItemDialog.newInstance(args.item)
        navigator.go(dialog)
        return dialog
    }
}
