/*
 * Shows the stop-recording dialog through the Navigator, created by a new factory instance with
 * the positive-button callback from Args.
 */
package com.lorbetor.features.recordings.navigation

import com.lorbetor.navigation.base.Navigator
import unnamed.StopRecordingDialogFactory

internal class DisplayStopRecordingCommand(private val navigator: Navigator) : DisplayStopRecordingDialog {
    override fun execute(args: DisplayStopRecordingDialog.Args) {
        navigator.go(
            StopRecordingDialogFactory.newInstance()
                .create(args.positiveButtonCallback),
        )
    }
}
