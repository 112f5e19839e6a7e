/*
 * A NoReturnCommand whose Args carry a content type together with both a plain link string and a
 * ViewMoreLink.
 */
package com.lorbetor.navigation.sharedCommands

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.ContentType2
import unnamed.ViewMoreLink

interface DisplayViewMoreContentFragment : NoReturnCommand<DisplayViewMoreContentFragment.Args> {

    /**
     * All three fields are required, since none has a default value.
     */
    data class Args(
        val contentType: ContentType2,
        val link: String
        , val viewMoreLink: ViewMoreLink
    )
}
