/*
 * provide passes the navigator to NavigationModule.INSTANCE.provideDescriptionInfoDialog and
 * returns what comes back.
 */
package unnamed;

import com.lorbetor.features.mySubscriptionsDetails.navigation.DisplayDescriptionInfoDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayDescriptionInfoDialog from NavigationModule.
 */
public final class DisplayDescriptionInfoDialogFactory {
  /**
   * Private constructor; callers use only the static provide.
   */
  private DisplayDescriptionInfoDialogFactory() {
  }

  public static DisplayDescriptionInfoDialog provide(Navigator navigator) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideDescriptionInfoDialog(navigator));
  }
}
