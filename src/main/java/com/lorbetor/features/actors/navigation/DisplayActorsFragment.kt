/*
 * Command contract for actor details that takes actorSlug and an optional dismiss callback.
 */
package com.lorbetor.features.actors.navigation

import com.lorbetor.navigation.base.NoReturnCommand

interface DisplayActorsFragment : NoReturnCommand<DisplayActorsFragment.Args> {
    data class Args(val actorSlug: String, val onDismissCallback: (() -> Unit)? = null)
}
