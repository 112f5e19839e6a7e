/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplaySupportDialog built from the
 * given Navigator.
 */
package unnamed;

import com.lorbetor.features.support.navigation.DisplaySupportDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplaySupportDialog from NavigationModule.
 */
public final class DisplaySupportDialogFactory {
  private DisplaySupportDialogFactory() {
  }

  public static DisplaySupportDialog provide(Navigator navigator) {
    // Dagger's check throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideSupportDialog(navigator));
  }
}
