/*
 * Static-only: provide returns NavigationModule.INSTANCE.provideMySubscriptionMoreInfoDialog built
 * on the navigator it receives.
 */
package unnamed;

import com.lorbetor.features.mySubscriptions.navigation.DisplayMySubscriptionMoreInfoDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayMySubscriptionMoreInfoDialog from NavigationModule.
 */
public final class DisplayMySubscriptionMoreInfoDialogFactory {
  /**
   * Private, so no instance is ever made.
   */
  private DisplayMySubscriptionMoreInfoDialogFactory() {
  }

  public static DisplayMySubscriptionMoreInfoDialog provide(Navigator navigator) {
    // Throws NullPointerException rather than returning a null from the module.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideMySubscriptionMoreInfoDialog(navigator));
  }
}
