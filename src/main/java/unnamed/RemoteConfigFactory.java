/*
 * Supplies the RemoteConfig built by ConfigModule, and throws a NullPointerException straight away
 * if that provider returns null.
 */
package unnamed;

import com.lorbetor.core.remoteConfig.RemoteConfig;

import dagger.internal.Preconditions;

/**
 * Provides RemoteConfig from ConfigModule.
 */
public final class RemoteConfigFactory {
  private RemoteConfigFactory() {
  }

  public static RemoteConfig provide() {
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideRemoteConfig());
  }
}
