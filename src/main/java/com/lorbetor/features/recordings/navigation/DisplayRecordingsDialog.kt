/*
 * Navigation contract for the recordings dialog; Args carry package slug and play-now callback.
 */
package com.lorbetor.features.recordings.navigation

import com.lorbetor.navigation.base.NoReturnCommand

interface DisplayRecordingsDialog : NoReturnCommand<DisplayRecordingsDialog.Args> {
    data class Args(val onPlayNowClicked: (String) -> Unit, val packageSlug: String)
}
