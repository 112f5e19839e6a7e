package com.lorbetor.features.dialog.navigation

import com.lorbetor.navigation.base.Navigator
import unnamed.RoundedDialogFragment

class DeleteRecordingDialogCommand (private val navigator: Navigator) : DisplayDeleteRecordingDialog {
    /**
     * The dialog gets no text from args; only the confirm action is passed.
     */
    override fun execute(args: DisplayDeleteRecordingDialog.Args) {
        navigator.go(RoundedDialogFragment.newInstance()
            // specify which action is taking place, when the dialog button is pressed
            .setOnConfirm(args.positiveButtonCallback)
        )
    }
}
