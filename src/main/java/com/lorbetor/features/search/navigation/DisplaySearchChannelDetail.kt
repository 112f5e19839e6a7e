/*
 * Defines a command that carries SearchChannelDetailArgs, wrapped in its Args class, and returns
 * nothing when run.
 */
package com.lorbetor.features.search.navigation

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.SearchChannelDetailArgs

interface DisplaySearchChannelDetail : NoReturnCommand<DisplaySearchChannelDetail.Args> {

    data class Args(
        val args: SearchChannelDetailArgs,
    )
}
