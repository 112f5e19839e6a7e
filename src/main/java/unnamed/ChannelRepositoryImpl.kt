/*
 * Serves channel, package, category and stream data by combining a remote channels API with two
 * local stores, and wraps every outcome except clear in a Result. Packages and per-package
 * categories are cached locally and fetched remotely only when the cache is empty or a refresh is
 * forced. The current channel, current EPG program and selected package slug live in the local
 * stores. getStream and getCatchupStream read the selected slug to build their requests, and
 * getCurrentChannelAndEPG fills those values on first use.
 */
package unnamed

import com.lorbetor.domain.repository.ChannelsRepository
import com.lorbetor.domain.repository.LorbetorHomeRepository
import local.ChannelLocalDataSource
import local.PackageLocalDataSource
import remote.manager.AppInfoProvider
import remote.manager.EnvHelper
import remote.services.ChannelsApi
import javax.inject.Inject

class ChannelRepositoryImpl @Inject constructor(
    private val channelsApi: ChannelsApi,
    private val packageLocalDataSource: PackageLocalDataSource,
    private val channelLocalDataSource: ChannelLocalDataSource,
    private val lorbetorHomeRepository: LorbetorHomeRepository,
    private val appInfoProvider: AppInfoProvider,
    private val envHelper: EnvHelper
) : ChannelsRepository {

    /**
     * Serves categories from the local cache unless the cache is empty or isFromRefreshFavorites
     * is true. In those cases it fetches from the API, and the fetched list replaces the cached
     * one. Any Throwable, from the cache or the network, is returned as a failure.
     */
    override suspend fun getCategories(
        packageSlug: String,
        isFromRefreshFavorites: Boolean
    ): Result<List<Category>> {
        return try {
            // Lorbetor home packages have no categories, so the result is empty and no request is
            // made.
            if (packageSlug.isLorbetorHome()) {
                Result.success(emptyList())
            } else {
                // An empty cached list counts as a miss, so a package whose categories really are
                // empty triggers a network call every time.
                if (channelLocalDataSource.getCategories(packageSlug).isNotEmpty() && !isFromRefreshFavorites) {
                    Result.success(channelLocalDataSource.getCategories(packageSlug))
                } else {
                    val categories = channelsApi.getCategories(
                        packageSlug = packageSlug,
                        platform = appInfoProvider.platform,
                        version = appInfoProvider.channelsV7Version,
                        brandSlug = appInfoProvider.brandSlug
                    ).map { it.toCategory() }

                    // The cache is written before returning, so the next call with
                    // isFromRefreshFavorites false is answered locally.
                    channelLocalDataSource.setCategories(packageSlug, categories)
                    Result.success(categories)
                }
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun setCurrentChannel(channel: Channel): Result<Unit> {
        return try {
            channelLocalDataSource.setCurrentChannel(channel)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setCurrentEPG(epg: EpgProgram): Result<Unit> {
        return try {
            channelLocalDataSource.setCurrentEPG(epg)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getCurrentChannel(): Result<Channel?> {
        return try {
            Result.success(channelLocalDataSource.getCurrentChannel())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getCurrentEpg(): Result<EpgProgram?> {
        return try {
            Result.success(channelLocalDataSource.getCurrentEPG())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Channels are always fetched and never cached. Only HttpException becomes a failure, and any
     * other exception propagates to the caller.
     */
    override suspend fun getChannels(packageSlug: String): Result<List<Channel>> {
        return try {
            val response = channelsApi.getChannels(
                packageSlug = packageSlug,
                version = appInfoProvider.channelsV7Version,
                brandSlug = appInfoProvider.brandSlug,
                platform = appInfoProvider.platform
            ).map { it.toChannel() }
            Result.success(response)
        } catch (e: retrofit2.HttpException) {
            Result.failure(e.toDomainError())
        }
    }

    override suspend fun getStream(slug: String): Result<List<ChannelStream>> {
        return try {
            // The package slug is the stored selection. The LORBETOR home slug is used only if
            // reading the selection throws, so an empty stored slug is sent as is.
            val response = channelsApi.getStreams(
                slug = slug,
                version = appInfoProvider.channelsV7Version,
                brandSlug = appInfoProvider.brandSlug,
                platform = appInfoProvider.platform,
                packageSlug = getSelectedPackageSlug().getOrElse { HomeSource.LORBETOR.slug }
            ).streams?.mapNotNull { it?.toDomainStreamSimple() } ?: emptyList()
            Result.success(response)
        } catch (e: retrofit2.HttpException) {
            Result.failure(e.toDomainError())
        }
    }

    /**
     * Returns the stored channel and EPG. If either is missing, it picks a package, selects its
     * first category's first channel and that channel's first EPG program, stores them, and
     * returns what the store then holds.
     */
    override suspend fun getCurrentChannelAndEPG(): Result<Pair<Channel?, EpgProgram?>> {
        try {
            val channel = channelLocalDataSource.getCurrentChannel() ?: Channel.empty
            val currentEpg = channelLocalDataSource.getCurrentEPG() ?: EpgProgram.empty
            // Missing either value resets both, even when a channel was already stored.
            if (channel == Channel.empty || currentEpg == EpgProgram.empty) {
                // Nothing stored yet: pick the first channel of the current (or default) package
                var pack = packageLocalDataSource.currentPackageSlug
                if (pack.isEmpty())
                    // Fallback order: stored current slug, then the package flagged isDefault,
                    // then the LORBETOR home slug.
                    pack = getPackages().getOrThrow().firstOrNull { it.isDefault }?.slug ?: HomeSource.LORBETOR.slug
                // first() throws on an empty category list, and the catch returns it as a failure.
                // For example, with no stored slug and no package flagged isDefault, pack becomes
                // the LORBETOR home slug, getCategories returns an empty list, and the call fails.
                getCategories(pack).getOrThrow().first().apply {
                    val currentChannel= channels.firstOrNull()
                        ?: throw Throwable("No channels found")
                    // The slug is saved only after a channel is found, so a failure above leaves
                    // the stored selection unchanged.
                    packageLocalDataSource.currentPackageSlug = pack
                    channelLocalDataSource.setCurrentChannel(currentChannel)
                    channelLocalDataSource.setCurrentEPG(currentChannel.epgPrograms.firstOrNull()?:EpgProgram.empty)
                }
                val channel = channelLocalDataSource.getCurrentChannel()
                val epg = channelLocalDataSource.getCurrentEPG()
                return Result.success(channel to epg)
            } else
                return Result.success(channel to currentEpg)
        } catch (e: Throwable) {
            return Result.failure(e)
        }

    }


    override suspend fun getLorbetorHomeStream(slug: String): Result<List<ChannelStream>> {
        return try {
            val stream = if (envHelper.isProd || envHelper.isRelease || !slug.contains("/auto/")) {
                slug
            } else {
                val baseTestUrl = lorbetorHomeRepository.getLorbetorHomeBaseTestUrl()
                "$baseTestUrl/${slug.substringAfterLast("5004/")}"
            }
            // No API request is made here, and the result is always a single FCH stream.
            Result.success(
                listOf(
                    ChannelStream(
                        data = stream,
                        boxType = BoxType.FCH
                    )
                )
            )
        } catch (e: retrofit2.HttpException) {
            Result.failure(Throwable("No stream found for $slug"))
        }
    }

    override suspend fun getCatchupStream(epgSlug: String): Result<List<ChannelStream>> {
        try {
            // The catchup request uses the V8 version, while live streams use V7.
            val response = channelsApi.getCatchupStream(
                version = appInfoProvider.channelsV8Version,
                brandSlug = appInfoProvider.brandSlug,
                platform = appInfoProvider.platform,
                packageSlug = getSelectedPackageSlug().getOrElse { HomeSource.LORBETOR.slug },
                epgSlug = epgSlug
            ).streams?.mapNotNull { it?.toDomainStreamSimple() } ?: emptyList()
            return Result.success(response)
        } catch (e: retrofit2.HttpException) {
            return Result.failure(e.toDomainError())
        }
    }

    /**
     * Returns the cached packages when there are any. Otherwise it fetches them, caches them and
     * then calls setDefaultPackage, which overwrites the selected slug. This means every remote
     * fetch resets the user's current package.
     */
    override suspend fun getPackages(): Result<List<Package>> {
        return try {
            val packages = packageLocalDataSource.packages
            if (packages.isNotEmpty())
                Result.success(packages)
            else {
                channelsApi.getPackages(
                    version = appInfoProvider.channelsV8Version,
                    brandSlug = appInfoProvider.brandSlug,
                    platform = appInfoProvider.platform
                ).map { it.toPackage() }.also { packageLocalDataSource.packages = it }
                    .also {
                        setDefaultPackage(it)
                    }
                    .let { return Result.success(it) }
            }
        } catch (e: retrofit2.HttpException) {
            Result.failure(e.toDomainError())
        }
    }

    override suspend fun isPackageAvailable(packageSlug: String): Result<Boolean> {
        return try {
            // This always calls the network and leaves the package cache untouched. `subscribed ==
            // true` treats a null flag as not subscribed.
            channelsApi.getPackages(
                version = appInfoProvider.channelsV8Version,
                brandSlug = appInfoProvider.brandSlug,
                platform = appInfoProvider.platform
            ).any { it.subscribed == true && it.slug == packageSlug }
                .let { Result.success(it) }
        } catch (e: retrofit2.HttpException) {
            // HttpException is mapped to a domain error, while IOException is returned unchanged.
            Result.failure(e.toDomainError())
        } catch (e: java.io.IOException) {
            Result.failure(e)
        }
    }

    /**
     * After clearing, the next getPackages or getCategories call goes to the network, and
     * getCurrentChannelAndEPG picks a channel again.
     */
    override suspend fun clear() {
        packageLocalDataSource.clear()
        channelLocalDataSource.clear()
    }

    override fun getDeviceInfo(): Result<DeviceInfo> {
        return try {
            Result.success(packageLocalDataSource.deviceInfo)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun getSelectedPackageSlug(): Result<String> {
        return try {
            Result.success(packageLocalDataSource.currentPackageSlug)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun getDefaultPackageSlug(): Result<String> {
        return try {
            Result.success(packageLocalDataSource.defaultPackageSlug)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun setDeviceInfo(deviceInfo: DeviceInfo): Result<Unit> {
        return try {
            // The assignment inside run evaluates to Unit, which becomes the success value.
            Result.success(run { packageLocalDataSource.deviceInfo = deviceInfo })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun setDefaultPackageSlug(slug: String): Result<Unit> {
        return try {
            Result.success(run { packageLocalDataSource.defaultPackageSlug = slug })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun setSelectedPackageSlug(slug: String): Result<Unit> {
        return try {
            Result.success(run { packageLocalDataSource.currentPackageSlug = slug })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Called from getPackages after each remote fetch, so the selection follows the server's
     * isDefault flag.
     */
    override fun setDefaultPackage(packages: List<Package>) {
        // This writes the current slug, not the default slug. With no package flagged isDefault,
        // it falls back to the LORBETOR home slug.
        packageLocalDataSource.currentPackageSlug = packages.firstOrNull { it.isDefault }?.slug ?: HomeSource.LORBETOR.slug
    }
}
