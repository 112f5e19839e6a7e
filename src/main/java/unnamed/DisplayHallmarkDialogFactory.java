/*
 * Holds no fields; provide returns NavigationModule.INSTANCE.provideHallmarkDialog for the given
 * navigator.
 */
package unnamed;

import com.lorbetor.features.mySubscriptions.navigation.DisplayHallmarkDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayHallmarkDialog from NavigationModule.
 */
public final class DisplayHallmarkDialogFactory {
  private DisplayHallmarkDialogFactory() {
  }

  public static DisplayHallmarkDialog provide(Navigator navigator) {
    // The null check throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideHallmarkDialog(navigator));
  }
}
