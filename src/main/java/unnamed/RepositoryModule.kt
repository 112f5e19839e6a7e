/*
 * Hilt module in the singleton component that supplies two app-wide instances: a SlingConfigParams
 * built from device info and the application context, and the SlingRepository.
 */
package unnamed

import android.content.Context
import com.lorbetor.domain.provider.DeviceInfoProvider
import com.lorbetor.domain.repository.SlingRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import local.ChannelsLocalDataSource
import local.SlingLocalDataSource
import remote.services.ChannelsApi

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    @Singleton
    fun provideDeviceInfoHelper(
        deviceInfoProvider: DeviceInfoProvider,
        @ApplicationContext context: Context
    ) = SlingConfigParams(deviceInfoProvider, context)

    @Provides
    @Singleton
    fun provideSlingRepository(
        clientProvider: SlingChannelsManager,
        channelsLocalDataSource: ChannelsLocalDataSource,
        slingLocalDataSource: SlingLocalDataSource,
        slingDvr: SlingSetupUseCase,
        slingClient: SlingSessionManager,
        channelsApi: ChannelsApi
    ): SlingRepository {
        return SlingChannelRepository(
            clientProvider,
            channelsLocalDataSource,
            slingLocalDataSource,
            slingDvr,
            slingClient,
            channelsApi,
        )
    }
}
