/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplaySlingSetupDialog built from the
 * given Navigator.
 */
package unnamed;

import com.lorbetor.features.epg.navigation.DisplaySlingSetupDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplaySlingSetupDialog from NavigationModule.
 */
public final class DisplaySlingSetupDialogFactory {
  private DisplaySlingSetupDialogFactory() {
  }

  public static DisplaySlingSetupDialog provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideSlingSetupDialog(navigator));
  }
}
