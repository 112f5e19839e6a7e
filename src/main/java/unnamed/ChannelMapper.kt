/*
 * Builds app channels from the tuner box's channel info, keyed by the channel number. That number
 * fills lcn, guideNumber and the stream's data, so playback asks the box for the channel by its
 * number.
 */
package unnamed

import com.renvito.slingPlayer.slingClient.SlingChannelInfo

/** Turns the tuner box's channels into the app's channels, streamed from the box by number. */
object ChannelMapper {

    fun mapChannels(channels: ArrayList<SlingChannelInfo>): List<Channel2> =
        channels.map { toChannel(it, it.callSign ?: "", it.channelId ?: "") }

    /**
     * A null info still yields a channel. Number, frequency and signal become empty strings, and
     * the slug falls back to channelName.
     */
    fun toChannel(slingChannelInfo: SlingChannelInfo?, channelName: String, channelExGuid: String): Channel2 {
        val number = slingChannelInfo?.number ?: ""
        return Channel2(
            name = channelName,
            slug = slingChannelInfo?.callSign ?: channelName,
            lcn = number,
            guideNumber = number,
            uuid = channelExGuid,
            frequency = slingChannelInfo?.frequency ?: "",
            signalStrength = slingChannelInfo?.signalStrength ?: "",
            stream = ChannelStream(data = number, boxType = BoxType.AIR_TV),
        )
    }
}
