package com.lorbetor.features.epg.navigation

import com.lorbetor.navigation.base.NoReturnCommand

/**
 * SlingSetupDialogCommand hands both callbacks to SetupSlingPackageFragment.
 */
interface DisplaySlingSetupDialog : NoReturnCommand<DisplaySlingSetupDialog.Args> {

    /**
     * Callbacks passed to the Sling setup dialog.
     */
    data class Args(
        val onAppNotInstalled: (String) -> Unit,

        val onSignInClicked: (String) -> Unit
    )
}
