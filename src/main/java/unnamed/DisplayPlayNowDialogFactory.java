/*
 * provide returns NavigationModule.INSTANCE.providePlayNowDialog for the navigator it gets.
 */
package unnamed;

import com.lorbetor.features.playnow.navigation.DisplayPlayNowDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayPlayNowDialog from NavigationModule.
 */
public final class DisplayPlayNowDialogFactory {
  /**
   * Private, so only provide is used.
   */
  private DisplayPlayNowDialogFactory() {
  }

  public static DisplayPlayNowDialog provide(Navigator navigator) {
    // Throws NullPointerException if the result is null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.providePlayNowDialog(navigator));
  }
}
