/*
 * Declares a command whose Args hold a GameDetail, which defaults to GameDetail.empty, and whose
 * execution returns an OnSportItemChangedListener.
 */
package com.lorbetor.features.sport.navigation

import com.lorbetor.navigation.base.Command
import com.lorbetor.uiLogic.sharedFeatures.sport.OnSportItemChangedListener
import unnamed.GameDetail

interface DisplaySportDetailDialog : Command<OnSportItemChangedListener, DisplaySportDetailDialog.Args> {

    data class Args(
        val item: GameDetail = GameDetail.empty,
    )
}
