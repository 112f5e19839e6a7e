/*
 * Fulfils the add-DVR-service dialog command: it builds the dialog for the given channel and
 * program, attaches the click callback, and passes it to the navigator.
 */
package com.lorbetor.features.freecasthome.navigation

import com.lorbetor.navigation.base.Navigator
import unnamed.AddDvrServiceDialog

class AddDvrServiceDialogNavigator(private val navigator: Navigator) :
    DisplayAddDVRServiceDialog {

    override fun execute(args: DisplayAddDVRServiceDialog.Args) = with(args) {
        navigator.go(
            AddDvrServiceDialog.newInstance(channel, epgProgram)
                .setOnClickAddDvrService(onClickAddDvrService)
        )
    }
}
