/*
 * Declares the command for showing the home screen; its one argument, shouldOpenEpg, defaults to
 * false.
 */
package com.lorbetor.features.home.navigation

import com.lorbetor.navigation.base.NoReturnCommand

interface DisplayHomeFragment : NoReturnCommand<DisplayHomeFragment.Args> {

    data class Args(
        val shouldOpenEpg: Boolean = false
    ) {
        companion object {
            val default: Args = Args()
        }
    }
}
