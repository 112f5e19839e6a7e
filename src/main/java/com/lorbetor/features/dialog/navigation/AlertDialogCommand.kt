/*
 * Shows an alert dialog by building a MessageDialogFragment from the args and passing it to the
 * Navigator.
 */
package com.lorbetor.features.dialog.navigation

import com.lorbetor.navigation.base.Navigator
import unnamed.MessageDialogFragment

class AlertDialogCommand(private val navigator: Navigator)
    : DisplayAlertDialog {
    override fun execute(args: DisplayAlertDialog.AlertDialogArgs) {
        // The text fields go to newInstance by position, and onDismissCallback is wired as the
        // cancel callback.
        navigator.go(MessageDialogFragment.newInstance(
            args.title,
            args.message,
            args.link,
            args.positiveButtonLabel,
            args.negativeButtonLabel )
                .setPositiveCallback(args.positiveButtonCallback)
                .setNegativeCallback(args.negativeButtonCallback)
                .setCancelCallback(args.onDismissCallback)
        )
    }
}
