/*
 * Shows the recordings dialog through the Navigator, built for the package slug from Args with the
 * play-now callback attached before navigating.
 */
package com.lorbetor.features.recordings.navigation

import com.lorbetor.features.recordings.RecordingsDialog
import com.lorbetor.navigation.base.Navigator

internal class DisplayRecordingsCommand(private val navigator: Navigator) : DisplayRecordingsDialog {
    override fun execute(args: DisplayRecordingsDialog.Args) {
        navigator.go(
            RecordingsDialog.newInstance(args.packageSlug)
                .setCallback(args.onPlayNowClicked),
        )
    }
}
