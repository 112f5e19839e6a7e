package com.lorbetor.features.playnow.navigation

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.Channel2
import unnamed.EpgProgram
import unnamed.Package

/**
 * Contract that defines a command that will show PlayNowDialog.
 */
interface DisplayPlayNowDialog : NoReturnCommand<DisplayPlayNowDialog.Args> {

    /**
     * Represents args that will be passed to PlayNowDialog.
     */
    data class Args(

            val channel: Channel2,

            val epgProgram: EpgProgram,

            val epgPackage: Package,

            val onPlayNowClicked: (Channel2, EpgProgram) -> Unit = { _, _ -> },

            val onStartOverClicked: (Channel2, EpgProgram) -> Unit = { _, _ -> },

            val onRecordingScheduled: (EpgProgram) -> Unit = {},

            val onRecordingCanceled: (EpgProgram) -> Unit = {},

            val shouldDismissAfterRemove: Boolean = false,

            val onPlayingCurrentEpg: (EpgProgram) -> Unit = {}
    )
}
