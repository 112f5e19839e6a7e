/*
 * Maps the API flag, mode and web-source models into serializable domain values. Missing fields
 * become empty strings, empty lists, false or zero, so callers need no null checks. toModesInfo
 * builds the nested sources through toWebSources and toWebSourceItem, and ContentMappers only
 * forwards to these extensions.
 */
package unnamed

import java.io.Serializable
import remote.models.ApiFlags
import remote.models.ApiModes
import remote.models.ApiWebSourceItem
import remote.models.ApiWebSources

/** Flags of a title: its availability [status] (e.g. "upgrade_required") and its badges. */
data class ContentFlags(
    val status: String = "",
    val isNew: Boolean = false,
    val isFree: Boolean = false,
    val upgradeRequired: Boolean = false,
) : Serializable {
    companion object {
        val DEFAULT: ContentFlags = ContentFlags()
        /**
         * default, EMPTY and empty() all hand back the single DEFAULT instance.
         */
        val default: ContentFlags get() = DEFAULT
        val EMPTY: ContentFlags get() = DEFAULT
        fun empty(): ContentFlags = DEFAULT
    }
}

/**
 * How a title can be watched: its modes, the subscription services that carry it and the web
 * sources by kind. ContentCredits is the same model under another name.
 */
data class ModesInfo(
    val modes: List<String> = emptyList(),
    val subscriptionServices: List<String> = emptyList(),
    val sources: WebSources = WebSources.EMPTY,
    val contentLabels: List<String> = emptyList(),
) : Serializable {
    /**
     * webSources returns the same object as sources.
     */
    val webSources: WebSources
        get() = sources

    companion object {
        val DEFAULT: ModesInfo = ModesInfo()
        fun empty(): ModesInfo = DEFAULT
    }
}

typealias ContentCredits = ModesInfo

fun ApiFlags.toContentFlags(): ContentFlags = ContentFlags(
    status = status.orEmpty(),
    isNew = isNew ?: false,
    isFree = isFree ?: false,
    upgradeRequired = upgradeRequired ?: (status == "upgrade_required"),
)

fun ApiModes.toModesInfo(): ModesInfo = ModesInfo(
    modes = modes.orEmpty(),
    subscriptionServices = subscriptionServices.orEmpty(),
    sources = webSources?.toWebSources() ?: WebSources.EMPTY,
    contentLabels = contentLabels.orEmpty(),
)

/**
 * This gives the same result as toModesInfo, because ContentCredits is an alias of ModesInfo.
 */
fun ApiModes.toContentCredits(): ModesInfo = toModesInfo()

fun ApiWebSources.toWebSources(): WebSources = WebSources(
    authenticated = authenticated.orEmpty().map { it.toWebSourceItem() },
    ppv = ppv.orEmpty().map { it.toWebSourceItem() },
    free = free.orEmpty().map { it.toWebSourceItem() },
    subscriptions = subscriptions.orEmpty().map { it.toWebSourceItem() },
)

fun ApiWebSourceItem.toWebSourceItem(): WebSourceItem =
    WebSourceItem(id = id ?: 0, name = name.orEmpty(), image = image.orEmpty())

object ContentMappers {
    fun toContentFlags(flags: ApiFlags): ContentFlags = flags.toContentFlags()
    fun toModes(modes: ApiModes): ModesInfo = modes.toModesInfo()
}
