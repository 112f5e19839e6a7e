/*
 * Static-only: provide returns the command NavigationModule.INSTANCE.provideManageDevicesFragment
 * builds from the navigator.
 */
package unnamed;

import com.lorbetor.features.manageDevices.navigation.DisplayManageDevicesFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayManageDevicesFragment from NavigationModule.
 */
public final class DisplayManageDevicesFragmentFactory {
  /**
   * Private constructor; nothing creates an instance.
   */
  private DisplayManageDevicesFragmentFactory() {
  }

  public static DisplayManageDevicesFragment provide(Navigator navigator) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideManageDevicesFragment(navigator));
  }
}
