/*
 * Provides the channel guide's data: it reads packages, categories, channels and EPG programs from
 * the injected repositories and use cases, and it tracks which channel and EPG are current. The
 * current channel, the current EPG and the selected package slug are all stored in
 * channelsRepository. Several readers also write to that store. getSelectedPackageSlugOrDefault,
 * the failure path of loadCategoriesAndChannels and loadLorbetorChannels each change the selected
 * package slug. Channel lists are built by loading categories, then recordings. Each channel's
 * programs are tagged with recording status and selection, then passed through epgUtils before
 * they are returned.
 */
package unnamed

import com.lorbetor.domain.repository.ChannelsRepository
import com.lorbetor.domain.repository.StreamRepository
import com.lorbetor.domain.repository.TolkaRepository
import com.lorbetor.domain.utils.EpgUtils
import javax.inject.Inject

class ChannelGuideInteractor @Inject constructor(
    private val channelsRepository: ChannelsRepository,
    private val streamRepository: StreamRepository,
    private val lorbetorHomeUseCase: RecordingManager,
    private val tolkaRepository: TolkaRepository,
    private val recordingUseCase: RecordingUseCase,
    private val packagesUseCase: DeviceChannelsInteractor,
    private val airTvUseCase: EpgChannelLoader,
    private val epgUtils: EpgUtils
) {

    suspend fun getCatchupStream(epgSlug: String) =
        channelsRepository.getCatchupStream(epgSlug)

    suspend fun getPackages(): Result<List<Package>> {
        return channelsRepository.getPackages()
    }

    suspend fun getCategories(
        packageSlug: String = "",
        isFromRefreshFavorites: Boolean = false
    ): Result<List<Category>> {
        // An empty packageSlug means the stored selected slug is used, and "free" is used if
        // reading it fails. loadCategoriesAndChannels falls back to Package.defaultPackage.slug in
        // the same case instead.
        val finalPackageSlug =
            packageSlug.ifEmpty { channelsRepository.getSelectedPackageSlug().getOrElse { "free" } }
        return channelsRepository.getCategories(finalPackageSlug, isFromRefreshFavorites)
    }

    suspend fun getStream(channelSlug: String): Result<List<Stream>> {
        return channelsRepository.getStream(channelSlug)
    }

    suspend fun getChannelParams(): Result<List<AdParam>> {
        return streamRepository.getParams(StreamParamType.CHANNELS)
    }

    fun getSelectedPackageSlugOrDefault(): String {
        // When the stored slug is empty or cannot be read, the default package slug is written
        // back to the repository before it is returned, so calling this getter has a side effect.
        return channelsRepository.getSelectedPackageSlug().getOrElse { "" }.ifEmpty {
            channelsRepository.setSelectedPackageSlug(Package.defaultPackage.slug)
            Package.defaultPackage.slug
        }
    }

    suspend fun getCurrentChannel(): Result<Channel2> {
        // A null current channel becomes the Channel2.empty sentinel, but a failed read still
        // comes back as a failure.
        return channelsRepository.getCurrentChannel().map { it ?: Channel2.empty }
    }

    suspend fun getCurrentEpg(): Result<EpgProgram> {
        return channelsRepository.getCurrentEpg().map { it ?: EpgProgram.empty }
    }

    suspend fun findCategoryWithCurrentChannel(): Result<Category> {
        // If the current pair cannot be read, currentChannel is null and its slug is compared as
        // null.
        val currentChannel = getCurrentChannelAndEpg().getOrNull()?.first
        val categories = getCategories().getOrElse { emptyList() }
        // first throws when no category contains the current channel, and also when the category
        // load failed and left an empty list. The catch turns that into a failure.
        return try {
            Result.success(
                categories.map { category ->
                    category.copy(
                        isSelected = category.channels.any { channel ->
                            channel.slug == currentChannel?.slug
                        }
                    )
                }.first { category -> category.isSelected }
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun findChannelForEpg(
        epg: EpgProgram,
        channels: List<Channel2> = emptyList()
    ): Channel2 {
        // An empty list triggers a full load through loadCategoriesAndChannels for the stored
        // package. A missing slug then throws instead of returning a Result.
        val allChannels = channels.ifEmpty { loadCategoriesAndChannels().second }
        val channel = allChannels.firstOrNull { channel -> channel.slug == epg.channelSlug }
        return channel ?: throw Throwable("No channel found")
    }

    suspend fun getAvailableEpgs(channels: List<Channel2> = emptyList()): List<EpgProgram> {
        // Only live programs are kept, flattened in channel order, so the cycling in
        // switchEpgByCommand moves across channels.
        return channels
            .ifEmpty { loadCategoriesAndChannels().second }
            .flatMap { channel ->
                channel.epgPrograms.filter { epg -> epg.isLive }
            }
    }

    suspend fun switchEpgByCommand(
        currentEpg: EpgProgram,
        command: EpgPlayerCommand
    ): Result<Pair<Channel2, EpgProgram>> {
        return runCatching {
            val epgs = getAvailableEpgs()
            // indexOfFirst returns -1 when the current EPG is not in the list. Next then gives
            // (-1+1)%n = 0, and previous with n = 5 gives (-2+5)%5 = 3. From index 0 with n = 5,
            // previous gives 4 and next from 4 gives 0. An empty list makes % 0 throw, and
            // runCatching returns that as a failure.
            val currentEpgIndex = epgs.indexOfFirst { epg -> epg.slug == currentEpg.slug }
            // Wraps around at both ends of the list
            val nextIndex =
                if (command.isPrevious) (currentEpgIndex - 1 + epgs.size) % epgs.size
                else (currentEpgIndex + 1) % epgs.size
            val nextEpg = epgs[nextIndex]
            // With no list passed in, this loads channels a second time after getAvailableEpgs
            // did.
            val nextChannel = findChannelForEpg(nextEpg)
            // The EPG is stored before the channel. If storing the EPG fails, the channel is left
            // unchanged and the whole call fails.
            selectEpg(nextEpg).getOrThrow()
            selectChannel(nextChannel).getOrThrow()
            nextChannel to nextEpg
        }
    }

    suspend fun getCurrentChannelAndEpg(
    ): Result<Pair<Channel2, EpgProgram>> {
        return channelsRepository.getCurrentChannelAndEPG()
            .map { (channel, epg) -> (channel ?: Channel2.empty) to (epg ?: EpgProgram.empty) }
    }

    suspend fun loadCategoriesAndChannels(
        packageSlug: String = "",
        isFromRefreshFavorites: Boolean = false
    ): Pair<List<Category>, List<Channel2>> {

        val finalPackageSlug =
            packageSlug.ifEmpty {
                channelsRepository
                    .getSelectedPackageSlug()
                    .getOrElse { Package.defaultPackage.slug }
            }

        return runCatching {
            // Home packages have no categories. Their channels come from the source matching the
            // device type, and UNKNOWN throws so that the fallback below runs.
            if (finalPackageSlug.isLorbetorHome()) {
                val deviceInfo = packagesUseCase.getDeviceInfo().getOrThrow()
                val channels = when (deviceInfo.deviceType) {
                    DeviceType.TOLKA -> tolkaRepository.getChannels(deviceInfo).getOrThrow()
                    DeviceType.HDHOMERUN -> lorbetorHomeUseCase.getEpgChannels(deviceInfo)
                    DeviceType.SLING -> airTvUseCase.loadEpgChannels(deviceInfo)
                    DeviceType.UNKNOWN -> throw Throwable("Unknown device type")
                }
                emptyList<Category>() to channels
            } else {
                // A failure in either the category load or the channel build is caught by the
                // surrounding runCatching.
                val categories = getCategories(finalPackageSlug, isFromRefreshFavorites).getOrThrow()
                categories to loadChannelsOfCategories(finalPackageSlug, categories)
            }
        }.getOrElse {
            // Falls back to the default package when loading fails
            channelsRepository.setSelectedPackageSlug(Package.defaultPackage.slug)
            // This reads the default slug just written. Its own getOrThrow failures are not caught
            // here and escape to the caller.
            loadChannelsAndCategories()
        }
    }

    private fun findRecordingForEpg(
        recordings: List<Recording>,
        epg: EpgProgram
    ): Recording? =
        if (epg.isRecording)
            recordings.firstOrNull { recording -> recording.id == epg.recordingId }
        else
            recordings.firstOrNull { recording -> recording.epg.slug == epg.slug }


    private suspend fun loadChannelsOfCategories(
        packageSlug: String,
        categories: List<Category>
    ): List<Channel2> {
        // If recordings fail to load, every program gets RecordingStatus.UNKNOWN and an empty
        // inProgress.
        val recordings = recordingUseCase.getRecordings(packageSlug).getOrElse {
            emptyList()
        }
        return buildChannelsWithPrograms(categories, recordings)
    }

    private suspend fun buildChannelsWithPrograms(
        categories: List<Category>,
        recordings: List<Recording>
    ): List<Channel2> {
        val currentPair = getCurrentChannelAndEpg()
        // getOrThrow lets a failed current-pair read escape through loadChannelsOfCategories to
        // its caller.
        val (currentChannel, currentEpg) = currentPair.getOrThrow()
        val allChannels = categories.flatMap { it.channels }
        val allChannelsWithPrograms = mutableListOf<Channel2>()
        for (channel in allChannels) {
            // Each program is flagged selected when its slug equals the current EPG's slug. Its
            // newlines are stripped, and it is stamped with its channel's and category's slugs.
            val allEpgs = channel.epgPrograms.map { epg ->
                val recording = findRecordingForEpg(recordings, epg)
                epg.copy(
                    genre = epg.genre,
                    isSelected = currentEpg.slug == epg.slug,
                    inProgress = recording?.slug.orEmpty(),
                    recordingStatus = recording?.status ?: RecordingStatus.UNKNOWN,
                    title = epg.title.replace("\n", ""),
                    description = epg.description.replace("\n", ""),
                    channelSlug = channel.slug,
                    categorySlug = channel.categorySlug
                )
            }
            // The tagged programs are handed to epgUtils with the column limit for
            // HomeSource.LORBETOR, and its result replaces the channel's program list.
            var filteredEpgs = epgUtils.getPastAndFuturePrograms(channel, allEpgs, epgUtils.getMaxColumns(HomeSource.LORBETOR))
            if (currentChannel.slug == channel.slug) {
                // On the current channel the slug-based flag is overwritten by position. If
                // getCurrentProgramIndex() is 2, only the third program stays selected.
                filteredEpgs = filteredEpgs.mapIndexed { index, epgProgram ->
                    epgProgram.copy(isSelected = index == epgUtils.getCurrentProgramIndex())
                }
            }
            // flatMap does not remove duplicates, so a channel listed in two categories is added
            // twice.
            channel.copy(
                epgPrograms = filteredEpgs
            ).also { channelsWithPrograms ->
                allChannelsWithPrograms.add(channelsWithPrograms)
            }
        }
        return allChannelsWithPrograms
    }

    suspend fun buildHomeInfo(): ChannelEventData {
        // Each read falls back on its own, so failed results give empty names and sentinels rather
        // than an exception.
        val categories = getCategories().getOrElse { emptyList() }
        // The package slug here comes from packagesUseCase, not from channelsRepository.
        val packageSlug = packagesUseCase.getSelectedPackageSlug().getOrNull()
        val categoryNames = categories.map { category -> category.name }
        val (channel, epg) = getCurrentChannelAndEpg()
            .getOrElse { Channel2.empty to EpgProgram.empty }
        return ChannelEventData(
            channelName = channel.name,
            programTitle = epg.title,
            packageName = packageSlug.orEmpty(),
            categorySlug = channel.categorySlug,
            categories = categoryNames,
            isLive = epg.isLive
        )
    }

    suspend fun getLocalParams(): Result<String> {
        return streamRepository.getLocalParams()
    }

    private suspend fun loadLorbetorChannels(): List<Channel2> {
        // The selected package is set to the Lorbetor brand slug before its categories load, and
        // that setting stays even if the load then throws.
        packagesUseCase.setSelectedPackageSlug(Brand.LORBETOR.slug)
        val categories = getCategories(Brand.LORBETOR.slug).getOrThrow()
        return loadChannelsOfCategories(Brand.LORBETOR.slug, categories)
    }

    suspend fun resolveCurrentChannelAndEpg(
    ): Result<Pair<Channel2, EpgProgram>> {
        // A failed load gives an empty list, and no package flagged selected gives Package.empty.
        val packages = packagesUseCase.loadDeviceChannels().getOrElse { emptyList() }
        val selectedPackage = packages.firstOrNull { selectedPackage -> selectedPackage.isSelected } ?: Package.empty
        val keepCurrentChannel = selectedPackage.isActive && !selectedPackage.isExpired
        if (keepCurrentChannel) {
            val currentChannel =
                getCurrentChannel().getOrElse { Channel2.empty }
            val currentEpg = getCurrentEpg().getOrElse { EpgProgram.empty }
            // The stored pair is kept only when both values are present and the EPG is live (or has no times).
            // Otherwise a new one is chosen.
            if (currentChannel == Channel2.empty || currentEpg == EpgProgram.empty) {
                return Result.success(resolveChannelAndEpgFallback())
            } else if (currentEpg.isLive) {
                return Result.success(currentChannel to currentEpg)
            } else if (currentEpg.endTime.isEmpty()) {
                // A program handed over with no times (a slider's pick for its channel) is on air while it is watched.
                return Result.success(currentChannel to currentEpg.copy(isLive = true))
            } else {
                // A program that has times but is not live, such as an ended one, is replaced by a
                // newly chosen pair.
                return Result.success(resolveChannelAndEpgFallback())
            }
        } else {
            // Stores Lorbetor as the selected package before loading its channels.
            val channels = loadLorbetorChannels()
            // This throw escapes the function instead of becoming a failed Result.
            val channel = channels.firstOrNull() ?: throw Throwable("No channels found")
            val liveEpg = channel.epgPrograms.firstOrNull { epg -> epg.isLive } ?: EpgProgram.empty
            // Only the channel is stored here. The live EPG is returned but not saved.
            channelsRepository.setCurrentChannel(channel)
            return Result.success(channel to liveEpg)
        }
    }

    private suspend fun resolveChannelAndEpgFallback(): Pair<Channel2, EpgProgram> {
        try {
            // getSelectedPackageSlugOrDefault may write the default slug as it is read.
            if (getSelectedPackageSlugOrDefault().isLorbetorHome()) {
                val (channel, epg) = lorbetorHomeUseCase.getSelectedChannel()
                selectChannelAndEpg(channel, epg)
                return channel to epg
            } else {
                val categories = getCategories().getOrThrow()
                val channels = categories.flatMap { category -> category.channels }
                // The first live channel is preferred, then the first channel of any kind. With no
                // channels at all, the code throws and the catch below takes over.
                val channel = channels.firstOrNull { channel -> channel.isLive } ?: channels.firstOrNull()
                ?: throw Throwable("No live EPG found")
                // The channel is stored before its live program is looked up. If no live program
                // exists, the stored channel stays changed while the catch returns the stored
                // pair.
                selectChannel(channel)
                val epg = channel.getLiveProgram() ?: throw Throwable("No live EPG found")
                selectEpg(epg)
                return channel to epg
            }
        } catch (e: Throwable) {
            // Any failure falls back to the stored channel and EPG
            return getCurrentChannelAndEpg().getOrThrow()
        }
    }

    private suspend fun loadChannelsAndCategories(
    ): Pair<List<Category>, List<Channel2>> {
        val packageSlug = getSelectedPackageSlugOrDefault()
        val categories = getCategories(packageSlug).getOrThrow()
        val channels = loadChannelsOfCategories(packageSlug, categories)
        return categories to channels
    }

    fun saveDaiParams(dai: String) = streamRepository.saveParamsLocally(dai)

    fun setDefaultPackageSlug(slug: String) =
        channelsRepository.setDefaultPackageSlug(slug)

    suspend fun selectChannelAndEpg(channel: Channel2, epg: EpgProgram) {
        // The channel is stored before the EPG, and both Results are ignored. switchEpgByCommand
        // stores the EPG first and fails on either error.
        selectChannel(channel)
        selectEpg(epg)
    }

    suspend fun selectChannel(channel: Channel2): Result<Unit> =
        channelsRepository.setCurrentChannel(channel)

    suspend fun selectEpg(epg: EpgProgram): Result<Unit> =
        channelsRepository.setCurrentEPG(epg)

    fun setSelectedPackageSlug(slug: String) =
        channelsRepository.setSelectedPackageSlug(slug)
}

/** The name the graph and the screens give this use case. */
typealias ChannelsUseCase = ChannelGuideInteractor
