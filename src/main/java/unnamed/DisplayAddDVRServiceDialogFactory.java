/*
 * Has no state; provide asks NavigationModule.INSTANCE.provideAddDVRServiceDialog for a dialog
 * command built on the given navigator.
 */
package unnamed;

import com.lorbetor.features.freecasthome.navigation.DisplayAddDVRServiceDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayAddDVRServiceDialog from NavigationModule.
 */
public final class DisplayAddDVRServiceDialogFactory {
  private DisplayAddDVRServiceDialogFactory() {
  }

  public static DisplayAddDVRServiceDialog provide(Navigator navigator) {
    // checkNotNullFromProvides rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideAddDVRServiceDialog(navigator));
  }
}
