package unnamed;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineScope;

/**
 * The app-wide coroutine scope that the Sling channels manager and the player's watch tracker
 * share.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class CoroutineScopeModule {
  private CoroutineScopeModule() {
  }

  @Provides
  @Singleton
  public static CoroutineScope provideCoroutineScope() {
    return AppCoroutineScope.INSTANCE;
  }
}
