/*
 * Opens a LoginDialogFragment through the Navigator. It wires the caller's onSuccess to the
 * dialog's success hook and onFailure to its cancel hook, so a cancelled login is reported as a
 * failure.
 */
package com.lorbetor.features.vdgo.navigation

import com.lorbetor.navigation.base.Navigator
import unnamed.LoginDialogFragment

internal class VdgoDialogNavigator(
    private val navigator: Navigator,
) : DisplayVdgoFragment {

    override fun execute(args: DisplayVdgoFragment.Args) {
        navigator.go(
            LoginDialogFragment.newInstance()
                .setOnSuccess(args.onSuccess)
                .setOnCancel(args.onFailure)
        )
    }
}
