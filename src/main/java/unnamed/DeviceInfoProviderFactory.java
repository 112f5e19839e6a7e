package unnamed;

import android.content.Context;

import com.lorbetor.domain.provider.DeviceInfoProvider;

import dagger.internal.Preconditions;

/**
 * Provides DeviceInfoProvider: the app's DeviceInfoProviderImpl over the application context.
 */
public final class DeviceInfoProviderFactory {
  private DeviceInfoProviderFactory() {
  }

  public static DeviceInfoProvider provide(Context context) {
    return Preconditions.checkNotNullFromProvides(new DeviceInfoProviderImpl(context));
  }
}
