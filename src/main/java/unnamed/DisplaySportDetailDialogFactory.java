/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplaySportDetailDialog built from the
 * given Navigator.
 */
package unnamed;

import com.lorbetor.features.sport.navigation.DisplaySportDetailDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplaySportDetailDialog from NavigationModule.
 */
public final class DisplaySportDetailDialogFactory {
  private DisplaySportDetailDialogFactory() {
  }

  public static DisplaySportDetailDialog provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideSportDetailDialog(navigator));
  }
}
