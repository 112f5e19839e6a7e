/*
 * Implements DisplayActorsFragment by adding an ActorDetailFragment for args.actorSlug into
 * main_container, on the back stack, as a non-dialog that slides in and out from the bottom.
 */
package com.lorbetor.features.actors.navigation

import com.lorbetor.navigation.base.Navigator
import com.lorbetor.watch.R
import unnamed.ActorDetailFragment

class DisplayActorsFragmentCommand(private val navigator: Navigator) : DisplayActorsFragment {
    /**
     * args.onDismissCallback goes straight to setViewDestroyedCallback, so a null callback is
     * passed through as is.
     */
    override fun execute(args: DisplayActorsFragment.Args) =
        navigator.add(
            containerId = R.id.main_container,
            fragment = ActorDetailFragment.newInstance(args.actorSlug)
                .setViewDestroyedCallback(args.onDismissCallback),
            addToBackStack = true,
            isDialog = false,
            enter = R.anim.screen_slide_in_bottom,
            exit = R.anim.screen_slide_out_bottom
        )
}
