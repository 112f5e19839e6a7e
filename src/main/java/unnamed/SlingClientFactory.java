/*
 * Static provider that returns the SlingConfigParams built by
 * RepositoryModule.INSTANCE.provideDeviceInfoHelper from the given DeviceInfoProvider and Context,
 * and fails through Dagger's Preconditions if that result is null.
 */
package unnamed;

import android.content.Context;

import com.lorbetor.domain.provider.DeviceInfoProvider;

import dagger.internal.Preconditions;

/**
 * Provides SlingConfigParams from RepositoryModule.
 */
public final class SlingClientFactory {
  private SlingClientFactory() {
  }

  public static SlingConfigParams provide(DeviceInfoProvider deviceInfoProvider, Context context) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDeviceInfoHelper(deviceInfoProvider, context));
  }
}
