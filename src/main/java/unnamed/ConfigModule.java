/*
 * Gives the singleton graph one RemoteConfig backed by Firebase Remote Config.
 */
package unnamed;

import com.lorbetor.core.remoteConfig.RemoteConfig;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * Remote config, with the defaults of the app's remote_config_default file.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class ConfigModule {
  private ConfigModule() {
  }

  @Provides
  @Singleton
  public static RemoteConfig provideRemoteConfig() {
    // The defaults resource id is read once, when the single instance is created.
    return new FirebaseRemoteConfigProvider(RemoteConfigDefaultsKt.getDefaultConfigResId());
  }
}
