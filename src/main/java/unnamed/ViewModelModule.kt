package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.lorbetor.core.utils.DispatcherProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@StabilityInferred(parameters = 1)
@InstallIn(ViewModelComponent::class)
object ViewModelModule {
    /**
     * The provider is unscoped, so every injection in a ViewModelComponent builds a new
     * ChannelsViewModel.
     */
    @Provides
    fun provideChannelsViewModel(
        channelsUseCase: ChannelsUseCase,
        packagesUseCase: DeviceChannelsInteractor,
        dispatcherProvider: DispatcherProvider,
    ): ChannelsViewModel = ChannelsViewModel(
        channelsUseCase = channelsUseCase,
        packagesUseCase = packagesUseCase,
        dispatcherProvider = dispatcherProvider
    )
}
