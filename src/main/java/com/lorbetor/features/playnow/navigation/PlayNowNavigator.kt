/*
 * Implements the play-now command: it builds a PlayNowDialog from the channel, program, package
 * and dismiss flag, attaches the caller's five callbacks, and hands the dialog to the Navigator.
 */
package com.lorbetor.features.playnow.navigation

import com.lorbetor.navigation.base.Navigator
import unnamed.PlayNowDialog

class PlayNowNavigator(
        private val navigator: Navigator
) : DisplayPlayNowDialog {

    override fun execute(args: DisplayPlayNowDialog.Args) {
        // Callbacks the caller leaves unset arrive as the no-op defaults from Args, so every
        // setter gets a non-null function.
        navigator.go(
                PlayNowDialog.newInstance(
                        args.channel,
                        args.epgProgram,
                        args.epgPackage,
                        args.shouldDismissAfterRemove
                ).setOnPlayCallback(args.onPlayNowClicked)
                        .setOnCatchUpCallback(args.onStartOverClicked)
                        .setOnRecordingScheduledCallback(args.onRecordingScheduled)
                        .setOnRecordingStoppedCallback(args.onRecordingCanceled)
                        .setOnEpgProgramCallback(args.onPlayingCurrentEpg)
        )
    }
}
