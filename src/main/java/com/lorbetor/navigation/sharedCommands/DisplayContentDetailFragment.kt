/*
 * A NoReturnCommand whose inputs are bundled in the nested Args data class.
 */
package com.lorbetor.navigation.sharedCommands

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.ContentType2

interface DisplayContentDetailFragment : NoReturnCommand<DisplayContentDetailFragment.Args> {

    /**
     * Being a data class, Args gets value equality and copy over the slug, VOD flag and content
     * type.
     */
    data class Args(
        val slug: String,
        val isVod: Boolean,
        val contentType: ContentType2
    )
}
