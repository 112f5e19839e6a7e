/*
 * Defines the alert-dialog command and its arguments; only title and message are required, and
 * every other field defaults to empty text or no callback.
 */
package com.lorbetor.features.dialog.navigation

import com.lorbetor.navigation.base.NoReturnCommand

interface DisplayAlertDialog : NoReturnCommand<DisplayAlertDialog.AlertDialogArgs> {
    data class AlertDialogArgs(
        val title : String,
        val message : String,
        val link : String = "", // if any
        val positiveButtonLabel : String = "",
        val positiveButtonCallback: (() -> Unit)? = null,
        val negativeButtonLabel : String = "",
        val negativeButtonCallback: (() -> Unit)? = null,
        val onDismissCallback: (() -> Unit)? = null,
    )
}
