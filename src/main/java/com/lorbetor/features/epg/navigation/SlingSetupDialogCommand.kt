/*
 * Shows the Sling setup screen. It creates a SetupSlingPackageFragment, attaches the
 * app-not-installed and sign-in callbacks from the args, and passes it to the navigator.
 */
package com.lorbetor.features.epg.navigation

import com.lorbetor.navigation.base.Navigator
import unnamed.SetupSlingPackageFragment

class SlingSetupDialogCommand(
    val navigator: Navigator
) : DisplaySlingSetupDialog {

    override fun execute(args: DisplaySlingSetupDialog.Args) {
        navigator.go(
            SetupSlingPackageFragment.newInstance()
                .setOnAppNotInstalled(args.onAppNotInstalled)
                .setOnSignInClicked(args.onSignInClicked)
        )
    }
}
