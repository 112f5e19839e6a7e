/*
 * Declares the command that shows the add-DVR-service dialog, carrying the channel, the program
 * and the click callback.
 */
package com.lorbetor.features.freecasthome.navigation

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.Channel
import unnamed.EpgProgram

interface DisplayAddDVRServiceDialog :
    NoReturnCommand<DisplayAddDVRServiceDialog.Args> {
    data class Args(val channel: Channel, val epgProgram: EpgProgram, val onClickAddDvrService: () -> Unit)
}
