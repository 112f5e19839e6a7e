/*
 * Command contract for showing the player, and its only argument is a media URL.
 */
package com.lorbetor.features.contentInfoPlayer.navigation

import com.lorbetor.navigation.base.NoReturnCommand

interface DisplayContentInfoPlayerFragment : NoReturnCommand<DisplayContentInfoPlayerFragment.Args> {
    data class Args(val mediaUrl:String)
}
