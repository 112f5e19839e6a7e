/*
 * Navigation contract for the stop-recording dialog; Args hold the positive-button callback.
 */
package com.lorbetor.features.recordings.navigation

import com.lorbetor.navigation.base.NoReturnCommand

interface DisplayStopRecordingDialog : NoReturnCommand<DisplayStopRecordingDialog.Args> {
    data class Args(val positiveButtonCallback: () -> Unit)
}
