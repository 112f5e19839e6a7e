/*
 * A NoReturnCommand whose Args combine content detail, episode, season number and content type,
 * and all four are required.
 */
package com.lorbetor.navigation.sharedCommands

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.ContentDetail
import unnamed.ContentType2
import unnamed.Episode

interface DisplayWebSourceFragment : NoReturnCommand<DisplayWebSourceFragment.Args> {

    /**
     * seasonNumber is typed as a String, while the other three fields are domain types.
     */
    data class Args(
        val contentDetail: ContentDetail,
        val episode: Episode,
        val seasonNumber: String,
        val contentType: ContentType2
    )
}
