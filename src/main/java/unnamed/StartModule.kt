package unnamed

import android.content.Context
import coil.ImageLoader
import coil.imageLoader
import com.lorbetor.uiLogic.observables.SplashVisibilityObserver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app-wide objects of the start: the image loader, the splash visibility and the left menu's
 * state.
 */
@Module
@InstallIn(SingletonComponent::class)
object StartModule {
    @Provides
    @Singleton
    fun provideImageLoader(@ApplicationContext context: Context): ImageLoader = context.imageLoader

    @Provides
    @Singleton
    fun provideSplashVisibilityObserver(): SplashVisibilityObserver = SplashVisibility()

    @Provides
    @Singleton
    fun provideNavMenuObservable(): NavMenuObservable = NavMenuObservable()
}
