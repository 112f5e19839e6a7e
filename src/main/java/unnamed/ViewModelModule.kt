/*
 * Hilt module in the ViewModel component that builds ChannelsViewModel from favorites, channel
 * guide, left menu and analytics dependencies. Without a scope annotation, each injection gets a
 * new instance.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.lorbetor.analytics.Analytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@StabilityInferred(parameters = 1)
@InstallIn(ViewModelComponent::class)
object ViewModelModule {
    @Provides
    fun provideChannelsViewModel(
        favoriteUseCase: FavoritesInteractor,
        channelsUseCase: ChannelGuideInteractor,
        leftMenuUseCase: LeftMenuUseCase,
        analytics: Analytics,
    ): ChannelsViewModel = ChannelsViewModel(
        favoriteUseCase = favoriteUseCase,
        channelsUseCase = channelsUseCase,
        leftMenuUseCase = leftMenuUseCase,
        analytics = analytics
    )
}
