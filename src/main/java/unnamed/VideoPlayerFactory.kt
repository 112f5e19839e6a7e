/*
 * Picks a VideoPlayer implementation from the box type; only the FCH box type goes on to consult
 * the player configuration.
 */
package unnamed

import com.lorbetor.uiLogic.videoPlayer.VideoPlayer
import com.lorbetor.uiLogic.videoPlayer.ExoVideoPlayer
import com.lorbetor.uiLogic.videoPlayer.VideoPlayerImpl
import com.lorbetor.uiLogic.videoPlayer.VlcVideoPlayer
import com.lorbetor.uiLogic.videoPlayer.airtv.AirTvVideoPlayer
import com.lorbetor.uiLogic.videoPlayer.models.PlayerConfig

object VideoPlayerFactory
{
    // The when has no else branch, so every BoxType value must be covered here, and a newly added
    // value needs its own branch.
    fun createPlayer(boxType: BoxType, config: PlayerConfig): VideoPlayer = when(boxType)
    {
        BoxType.FCH -> createDefaultPlayer(config)
        BoxType.TOLKA -> VlcVideoPlayer()
        BoxType.AIR_TV -> AirTvVideoPlayer()
        BoxType.NONE -> ExoVideoPlayer()
    }

    fun createDefaultPlayer(config: PlayerConfig): VideoPlayer =
        // Для записей (isRecording=true) всегда используется VideoPlayerImpl
        if (config.metadata["isRecording"] == true) VideoPlayerImpl()
        else if(config.isTv && config.isFos) VlcVideoPlayer()
        else VideoPlayerImpl()
}
