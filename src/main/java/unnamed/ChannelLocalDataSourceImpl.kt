/*
 * Maps the current channel and program to their database entities and back, and holds a cache of
 * categories for each package. The cache is a plain map guarded by this object's lock.
 * getCategories and setCategories are synchronized, and clear takes the same lock to empty the map
 * before it deletes the stored channels and programs.
 */
package unnamed

import javax.inject.Inject
import local.ChannelLocalDataSource
import local.database.dao.ChannelDao

/**
 * The channel and program being watched, kept in the database so they survive a restart; the
 * categories of each package are kept in memory.
 */
class ChannelLocalDataSourceImpl @Inject constructor(
    private val dao: ChannelDao,
) : ChannelLocalDataSource {

    private val categories = mutableMapOf<String, List<Category>>()

    override suspend fun getCurrentChannel(): Channel2? = dao.getCurrentChannel()?.toChannelModel()

    override suspend fun setCurrentChannel(channel: Channel2) = dao.setCurrentChannel(channel.toChannelEntity())

    override suspend fun getCurrentEPG(): EpgProgram? = dao.getCurrentEPG()?.toEpgProgram()

    override suspend fun setCurrentEPG(epgProgram: EpgProgram) = dao.setCurrentEPG(epgProgram.toEpgProgramEntity())

    @Synchronized
    override fun getCategories(packageSlug: String): List<Category> = categories[packageSlug].orEmpty()

    @Synchronized
    override fun setCategories(packageSlug: String, categories: List<Category>) {
        this.categories[packageSlug] = categories
    }

    override suspend fun clear() {
        synchronized(this) { categories.clear() }
        dao.deleteAllChannels()
        dao.deleteAllEpgPrograms()
    }

    /**
     * The entity gets no category slug: categorySlug is always written as null.
     */
    private fun EpgProgram.toEpgProgramEntity() = EpgProgramEntity(
        title = title,
        description = description,
        startTime = startTime,
        endTime = endTime,
        thumbnail = programImage,
        slug = slug,
        isLorbetorHome = isLorbetorTv,
        isPlayable = catchUp,
        categorySlug = null,
        channelSlug = channelSlug,
        subtitle = subtitle,
    )

    /**
     * Every nullable text column except title is read back with orEmpty, so a stored null comes
     * out as an empty string.
     */
    private fun EpgProgramEntity.toEpgProgram() = EpgProgram(
        title = title,
        description = description.orEmpty(),
        startTime = startTime.orEmpty(),
        endTime = endTime.orEmpty(),
        programImage = thumbnail.orEmpty(),
        slug = slug.orEmpty(),
        isLorbetorTv = isLorbetorHome,
        catchUp = isPlayable,
        channelSlug = channelSlug.orEmpty(),
        subtitle = subtitle.orEmpty(),
    )
}
