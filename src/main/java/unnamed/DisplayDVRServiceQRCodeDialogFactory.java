/*
 * Static entry: provide returns NavigationModule.INSTANCE.provideDVRServiceQRCodeDialog for the
 * given navigator, after a null check.
 */
package unnamed;

import com.lorbetor.features.freecasthome.navigation.DisplayDVRServiceQRCodeDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayDVRServiceQRCodeDialog from NavigationModule.
 */
public final class DisplayDVRServiceQRCodeDialogFactory {
  private DisplayDVRServiceQRCodeDialogFactory() {
  }

  public static DisplayDVRServiceQRCodeDialog provide(Navigator navigator) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideDVRServiceQRCodeDialog(navigator));
  }
}
