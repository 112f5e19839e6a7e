/*
 * Forwards the navigator to NavigationModule.INSTANCE.provideAppDetailsDialog each time provide
 * runs; the class keeps no fields.
 */
package unnamed;

import com.lorbetor.navigation.sharedCommands.DisplayAppDetailsDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayAppDetailsDialog from NavigationModule.
 */
public final class DisplayAppDetailsDialogFactory {
  private DisplayAppDetailsDialogFactory() {
  }

  public static DisplayAppDetailsDialog provide(Navigator navigator) {
    // checkNotNullFromProvides throws NullPointerException on a null return.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideAppDetailsDialog(navigator));
  }
}
