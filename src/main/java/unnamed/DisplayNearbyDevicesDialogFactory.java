/*
 * provide asks NavigationModule.INSTANCE.provideNearbyDevicesDialog for a command built on the
 * given navigator.
 */
package unnamed;

import com.lorbetor.features.freecasthome.navigation.DisplayNearbyDevicesDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayNearbyDevicesDialog from NavigationModule.
 */
public final class DisplayNearbyDevicesDialogFactory {
  /**
   * Private; provide is the only way in.
   */
  private DisplayNearbyDevicesDialogFactory() {
  }

  public static DisplayNearbyDevicesDialog provide(Navigator navigator) {
    // checkNotNullFromProvides turns a null result into NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideNearbyDevicesDialog(navigator));
  }
}
