/*
 * A NoReturnCommand whose single-field Args carries only the content type.
 */
package com.lorbetor.navigation.sharedCommands

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.ContentType2

interface DisplayContentFragment : NoReturnCommand<DisplayContentFragment.Args> {

    data class Args(
        val contentType: ContentType2
    )
}
