/*
 * Holds one TV channel's catalog, guide and tuner data as an immutable, serializable value in
 * which every field has a default, so a no-argument instance serves as the shared empty channel.
 * The program on air is found by scanning the guide list for the first entry flagged live, and a
 * smaller favorite record can be derived from the channel.
 */
package unnamed

import java.io.Serializable

data class Channel2(
    val catchup: Boolean = false,
    val categorySlug: String = "",
    val description: String = "",
    val epg: Boolean = false,
    val epgPrograms: List<EpgProgram> = emptyList(),
    val favorite: Boolean = false,
    val genres: List<Genre> = emptyList(),
    val lcn: String = "",
    val logo: String = "",
    val name: String = "",
    val packages: List<String> = emptyList(),
    val slug: String = "",
    val type: String = "",
    val url: String = "",
    val uuid: String = "",
    val weight: Int = 0,
    val guideNumber: String = "",
    val stream: ChannelStream = ChannelStream.default,
    val audioCodec: String = "",
    val videoCodec: String = "",
    val tunerType: BroadcastStandard = BroadcastStandard.UNKNOWN,
    val majorNum: Int = 0,
    val minorNum: Int = 0,
    val freqInKHz: Int = 0,
    val serviceID: Int = 0,
    val rating: String = "",
    val isSelected: Boolean = false,
    val categories: List<String> = emptyList(),
    val canFavorite: Boolean = true,
    val packageSlug: String = "",
    val frequency: String = "",
    val signalStrength: String = ""
) : Serializable {
    /**
     * This is a substring test on type, so any type containing "live", such as "live_tv", counts,
     * while an empty type gives false.
     */
    val isLive: Boolean
        get() = type.contains("live")

    /**
     * Copies only the eight identifying and selection fields into a FavoriteItem, leaving out
     * guide, stream and tuner data.
     */
    fun toSummary(): FavoriteItem {
        return FavoriteItem(
            slug = slug,
            name = name,
            categorySlug = categorySlug,
            categories = categories,
            logo = logo,
            packageSlug = packageSlug,
            lcn = lcn,
            isSelected = isSelected
        )
    }

    /**
     * The output is labelled "Channel(" rather than with the class name, and fields appear in
     * constructor order.
     */
    override fun toString(): String {
        return "Channel(catchup=" + catchup + ", categorySlug=" + categorySlug + ", description=" + description +
            ", epg=" + epg + ", epgPrograms=" + epgPrograms + ", favorite=" + favorite + ", genres=" + genres +
            ", lcn=" + lcn + ", logo=" + logo + ", name=" + name + ", packages=" + packages + ", slug=" + slug +
            ", type=" + type + ", url=" + url + ", uuid=" + uuid + ", weight=" + weight +
            ", guideNumber=" + guideNumber + ", stream=" + stream + ", audioCodec=" + audioCodec +
            ", videoCodec=" + videoCodec + ", tunerType=" + tunerType + ", majorNum=" + majorNum +
            ", minorNum=" + minorNum + ", freqInKHz=" + freqInKHz + ", serviceID=" + serviceID +
            ", rating=" + rating + ", isSelected=" + isSelected + ", categories=" + categories +
            ", canFavorite=" + canFavorite + ", packageSlug=" + packageSlug + ", frequency=" + frequency +
            ", signalStrength=" + signalStrength + ")"
    }

    /** The program on air now, or [EpgProgram.EMPTY]. */
    fun getCurrentProgram(): EpgProgram = getLiveProgram() ?: EpgProgram.EMPTY

    /**
     * Returns null when the list is empty or no entry is live; if several entries are live, the
     * earliest in list order wins.
     */
    fun getLiveProgram(): EpgProgram? = epgPrograms.firstOrNull { it.isLive }

    companion object {
        /**
         * All three companion accessors return this one instance, and because equality compares
         * fields, any channel left entirely at its defaults equals EMPTY.
         */
        val EMPTY: Channel2 = Channel2()
        val empty: Channel2 get() = EMPTY
        fun empty(): Channel2 = EMPTY
    }
}
