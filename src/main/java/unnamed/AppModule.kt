/*
 * Hilt module that creates one MediaSourceFactory from the application context and shares that
 * instance across the app's singleton component.
 */
package unnamed

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideStorage(@ApplicationContext context: Context): MediaSourceFactory {
        return MediaSourceFactory(context)
    }
}
