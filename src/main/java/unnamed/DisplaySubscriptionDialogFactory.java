/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplaySubscriptionDialog built from
 * the given Navigator.
 */
package unnamed;

import com.lorbetor.features.subscription.navigation.DisplaySubscriptionDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplaySubscriptionDialog from NavigationModule.
 */
public final class DisplaySubscriptionDialogFactory {
  private DisplaySubscriptionDialogFactory() {
  }

  public static DisplaySubscriptionDialog provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null here.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideSubscriptionDialog(navigator));
  }
}
