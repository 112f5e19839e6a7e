/*
 * Binds DispatcherProvider to DefaultDispatcherProvider in Hilt's singleton component.
 */
package unnamed

import com.lorbetor.core.utils.DispatcherProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DispatcherModule {

    /**
     * Unscoped, so each injection point gets a new instance.
     */
    @Provides
    fun provideDispatcherProvider(): DispatcherProvider {
        return DefaultDispatcherProvider()
    }
}
