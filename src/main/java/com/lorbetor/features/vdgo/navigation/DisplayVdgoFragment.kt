/*
 * Declares a no-return command whose Args carry success and failure callbacks, each defaulting to
 * a no-op.
 */
package com.lorbetor.features.vdgo.navigation

import com.lorbetor.navigation.base.NoReturnCommand

interface DisplayVdgoFragment : NoReturnCommand<DisplayVdgoFragment.Args> {

    data class Args(
        val onSuccess: () -> Unit = {},
        val onFailure: () -> Unit = {},
    )
}
