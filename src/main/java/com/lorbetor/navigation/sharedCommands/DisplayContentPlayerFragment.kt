/*
 * A NoReturnCommand whose Args require only a stream; every other context field is optional.
 */
package com.lorbetor.navigation.sharedCommands

import com.lorbetor.navigation.base.NoReturnCommand
import unnamed.Channel2
import unnamed.ContentDetail
import unnamed.EpgProgram
import unnamed.Episode
import unnamed.SeasonInfo
import unnamed.Stream

interface DisplayContentPlayerFragment : NoReturnCommand<DisplayContentPlayerFragment.Args> {

    /**
     * Every field except stream defaults to its type's EMPTY value, so Args(stream, channel = c)
     * leaves contentDetail, episode, epgProgram and season at EMPTY.
     */
    data class Args(
        val stream: Stream,
        val contentDetail: ContentDetail = ContentDetail.EMPTY,
        val episode: Episode = Episode.EMPTY,
        val epgProgram: EpgProgram = EpgProgram.EMPTY,
        val channel: Channel2 = Channel2.EMPTY,
        val season: SeasonInfo = SeasonInfo.EMPTY,
    )
}
