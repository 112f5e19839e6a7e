/*
 * Tells Hilt how to build each use case and interactor from repositories and from one another,
 * installed in the singleton component. No method has a scope annotation, so Dagger calls the
 * factory again for each injection point instead of caching one instance. Some products feed
 * others: DeviceChannelsInteractor goes into RecordingManager and ChannelGuideInteractor,
 * ChannelGuideInteractor goes into StreamUseCase, and StreamUseCase goes into
 * SeasonProgressionRepository. Dagger orders these calls from the parameter types and rejects a
 * dependency cycle at compile time.
 */
package unnamed

import com.lorbetor.domain.repository.ActorRepository
import com.lorbetor.domain.repository.AdsRepository
import com.lorbetor.domain.repository.AuthRepository
import com.lorbetor.domain.repository.ChannelsRepository
import com.lorbetor.domain.repository.CommunityRepository
import com.lorbetor.domain.repository.ContentRepository
import com.lorbetor.domain.repository.DAIParamsProvider
import com.lorbetor.domain.repository.FavoritesRepository
import com.lorbetor.domain.repository.LorbetorHomeRepository
import com.lorbetor.domain.repository.LeftMenuRepository
import com.lorbetor.domain.repository.PayPerViewRepository
import com.lorbetor.domain.repository.PrivacyRepository
import com.lorbetor.domain.repository.ProfileRepository
import com.lorbetor.domain.repository.RecordingRepository
import com.lorbetor.domain.repository.SearchRepository
import com.lorbetor.domain.repository.SlingRepository
import com.lorbetor.domain.repository.StreamRepository
import com.lorbetor.domain.repository.SubscriptionsRepository
import com.lorbetor.domain.repository.SweepstakesRepository
import com.lorbetor.domain.repository.TolkaRepository
import com.lorbetor.domain.repository.VidgoRepository
import com.lorbetor.domain.utils.EpgUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {

    @Provides
    fun provideActorUseCase(
        repository: ActorRepository
    ): ActorUseCase {
        return ActorUseCase(repository)
    }

    /**
     * Named arguments bind by parameter name, so renaming that constructor parameter breaks this
     * call at compile time.
     */
    @Provides
    fun provideAdsUseCase(
        repository: AdsRepository
    ): AdsUseCase {
        return AdsUseCase(repository = repository)
    }

    @Provides
    fun provideAuthUseCase(repository: AuthRepository): AuthUseCase {
        return AuthUseCase(repository)
    }

    /**
     * Dagger matches bindings by return type, not by method name, so this supplies
     * ChannelGuideInteractor wherever one is injected, and its RecordingManager comes from
     * provideLorbetorHomeUseCase. Arguments reach the constructor by position, with
     * tolkaRepository passed fourth, ahead of recordingUseCase and packagesUseCase. The call order
     * must follow the constructor, not this parameter list.
     */
    @Provides
    fun provideChannelsUseCase(
        channelsRepository: ChannelsRepository,
        streamRepository: StreamRepository,
        lorbetorHomeUseCase: RecordingManager,
        recordingUseCase: RecordingUseCase,
        packagesUseCase: DeviceChannelsInteractor,
        tolkaRepository: TolkaRepository,
        airTvUseCase: EpgChannelLoader,
        epgUtils: EpgUtils
    ): ChannelGuideInteractor {
        return ChannelGuideInteractor(
            channelsRepository,
            streamRepository,
            lorbetorHomeUseCase,
            tolkaRepository,
            recordingUseCase,
            packagesUseCase,
            airTvUseCase,
            epgUtils
        )
    }

    @Provides
    fun provideCommunityUseCase(
        repository: CommunityRepository
    ): CommunityUseCase {
        return CommunityUseCase(communityRepository = repository)
    }

    /**
     * Bound as SeasonProgressionRepository. Each one needs a fresh StreamUseCase, which in turn
     * builds its own ChannelGuideInteractor, RecordingUseCase and DeviceChannelsInteractor.
     */
    @Provides
    fun provideContentUseCase(
        contentRepository: ContentRepository,
        streamUseCase: StreamUseCase
    ): SeasonProgressionRepository {
        return SeasonProgressionRepository(contentRepository, streamUseCase)
    }

    @Provides
    fun provideFavoritesUseCase(
        repository: FavoritesRepository
    ): FavoritesInteractor {
        return FavoritesInteractor(repository)
    }

    /**
     * Arguments go positionally as repository, slingRepository, packagesUseCase, epgUtils, which
     * is not the order declared here.
     */
    @Provides
    fun provideLorbetorHomeUseCase(
        repository: LorbetorHomeRepository,
        packagesUseCase: DeviceChannelsInteractor,
        slingRepository: SlingRepository,
        epgUtils: EpgUtils
    ): RecordingManager {
        return RecordingManager(repository, slingRepository, packagesUseCase, epgUtils)
    }

    @Provides
    fun provideLeftMenuUseCase(
        repository: LeftMenuRepository
    ): LeftMenuUseCase {
        return LeftMenuUseCase(leftMenuRepository = repository)
    }

    /**
     * Three other providers here request DeviceChannelsInteractor. Because it is unscoped, each of
     * them gets its own instance.
     */
    @Provides
    fun providePackagesUseCase(
        repository: ChannelsRepository,
        getNearbyDevicesUseCase: NearbyDevicesLoader
    ): DeviceChannelsInteractor {
        return DeviceChannelsInteractor(repository, getNearbyDevicesUseCase)
    }

    @Provides
    fun providePayPerViewUseCase(
        repository: PayPerViewRepository
    ): PpvPageFetcher {
        return PpvPageFetcher(repository = repository)
    }

    @Provides
    fun providePrivacyUseCase(
        repository: PrivacyRepository
    ): PrivacyUseCase {
        return PrivacyUseCase(repository = repository)
    }

    @Provides
    fun provideProfileUseCase(
        repository: ProfileRepository
    ): ProfileUseCase {
        return ProfileUseCase(repository)
    }

    /**
     * Takes ChannelsRepository and LorbetorHomeRepository directly rather than through the
     * interactors built from them above.
     */
    @Provides
    fun provideRecordingUseCase(
        recordingRepository: RecordingRepository,
        channelsRepository: ChannelsRepository,
        lorbetorHomeRepository: LorbetorHomeRepository,
        slingRepository: SlingRepository
    ): RecordingUseCase {
        return RecordingUseCase(
            recordingRepository,
            channelsRepository,
            lorbetorHomeRepository,
            slingRepository
        )
    }

    @Provides
    fun provideSearchUseCase(
        repository: SearchRepository
    ): SearchUseCase {
        return SearchUseCase(
            repository
        )
    }

    /**
     * Built from the same AuthRepository binding as provideAuthUseCase, with no qualifier
     * separating the two.
     */
    @Provides
    fun provideAuthSessionUseCase(repository: AuthRepository): SignInUseCase {
        return SignInUseCase(repository)
    }

    /**
     * Both StreamUseCase and its ChannelGuideInteractor ask for RecordingUseCase and
     * DeviceChannelsInteractor. Since nothing is scoped, each level receives separate instances.
     */
    @Provides
    fun provideStreamUseCase(
        vidgoRepository: VidgoRepository,
        channelsUseCase: ChannelGuideInteractor,
        packagesUseCase: DeviceChannelsInteractor,
        recordingUseCase: RecordingUseCase,
        contentRepository: ContentRepository,
        daiParamsProvider: DAIParamsProvider
    ): StreamUseCase {
        return StreamUseCase(
            vidgoRepository,
            channelsUseCase,
            packagesUseCase,
            recordingUseCase,
            contentRepository,
            daiParamsProvider
        )
    }

    @Provides
    fun provideSubscriptionsUseCase(repository: SubscriptionsRepository): SubscriptionsUseCase {
        return SubscriptionsUseCase(repository)
    }

    /**
     * The AuthUseCase comes from provideAuthUseCase, so a new one is built for every
     * SweepstakesGateway.
     */
    @Provides
    fun provideSweepstakesUseCase(
        repository: SweepstakesRepository,
        authUseCase: AuthUseCase
    ): SweepstakesGateway {
        return SweepstakesGateway(
            sweepstakesRepository = repository,
            authUseCase = authUseCase
        )
    }

    /**
     * VidgoUseCase is a distinct type from AuthUseCase, so both bindings coexist without a
     * duplicate binding error.
     */
    @Provides
    fun provideVidgoUseCase(repository: VidgoRepository): VidgoUseCase {
        return VidgoUseCase(repository)
    }

}
