/*
 * provide hands the navigator to
 * NavigationModule.INSTANCE.provideMySubscriptionMoreInfoDetailsDialog and returns its result with
 * no caching between calls.
 */
package unnamed;

import com.lorbetor.features.mySubscriptions.navigation.DisplayMySubscriptionMoreInfoDetailsDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayMySubscriptionMoreInfoDetailsDialog from NavigationModule.
 */
public final class DisplayMySubscriptionMoreInfoDetailsDialogFactory {
  /**
   * Private constructor; only the static provide is called.
   */
  private DisplayMySubscriptionMoreInfoDetailsDialogFactory() {
  }

  public static DisplayMySubscriptionMoreInfoDetailsDialog provide(Navigator navigator) {
    // The null check throws NullPointerException when the module gives null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideMySubscriptionMoreInfoDetailsDialog(navigator));
  }
}
