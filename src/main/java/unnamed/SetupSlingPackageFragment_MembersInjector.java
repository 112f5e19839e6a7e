/*
 * Static setter that gives a SetupSlingPackageFragment the DeviceInfoProvider it reads during view
 * binding to check whether an app is installed.
 */
package unnamed;

import com.lorbetor.domain.provider.DeviceInfoProvider;

/**
 * Sets the @Inject fields of SetupSlingPackageFragment.
 */
public final class SetupSlingPackageFragment_MembersInjector {
  private SetupSlingPackageFragment_MembersInjector() {
  }

  public static void injectDeviceInfoProvider(SetupSlingPackageFragment instance, DeviceInfoProvider value) {
    instance.deviceInfoProvider = value;
  }
}
