/*
 * Turns a DisplayContentInfoPlayerFragment request into navigation through the injected Navigator.
 */
package com.lorbetor.features.contentInfoPlayer.navigation

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.watch.R
import unnamed.PlayerFragment

class ContentInfoPlayerCommand (private val navigator: Navigator) : DisplayContentInfoPlayerFragment{
    override fun execute(args: DisplayContentInfoPlayerFragment.Args) {
       // Only mediaUrl from the args reaches PlayerFragment, and R.id.main_container is passed as
       // the target.
       navigator.go(R.id.main_container, PlayerFragment.newInstance(args.mediaUrl)
        )
    }
}
