package unnamed

import java.io.Serializable

/**
 * What the channel detail opened from search shows: the channel, its package, the program picked,
 * and, once loaded, the value package's price and the user's payment cards.
 */
data class SearchChannelDetailArgs(
    val channelSlug: String = "",
    val name: String = "",
    val packageSlug: String = "",
    val epg: EpgProgram = EpgProgram.EMPTY,
    val price: String = "",
    val creditCards: List<CreditCard> = emptyList(),
) : Serializable {
    companion object {
        fun empty(): SearchChannelDetailArgs = SearchChannelDetailArgs()
    }
}
