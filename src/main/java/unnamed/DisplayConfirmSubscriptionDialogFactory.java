/*
 * provide calls NavigationModule.INSTANCE.provideConfirmSubscriptionDialog with the navigator and
 * returns its result.
 */
package unnamed;

import com.lorbetor.features.epg.navigation.DisplayConfirmSubscriptionDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayConfirmSubscriptionDialog from NavigationModule.
 */
public final class DisplayConfirmSubscriptionDialogFactory {
  /**
   * Private constructor: only the static provide is meant to be called.
   */
  private DisplayConfirmSubscriptionDialogFactory() {
  }

  public static DisplayConfirmSubscriptionDialog provide(Navigator navigator) {
    // checkNotNullFromProvides throws NullPointerException if that result is null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideConfirmSubscriptionDialog(navigator));
  }
}
