/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplaySubscriptionDetailsFragment
 * built from the given Navigator.
 */
package unnamed;

import com.lorbetor.navigation.sharedCommands.DisplaySubscriptionDetailsFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplaySubscriptionDetailsFragment from NavigationModule.
 */
public final class DisplaySubscriptionDetailsFragmentFactory {
  private DisplaySubscriptionDetailsFragmentFactory() {
  }

  public static DisplaySubscriptionDetailsFragment provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideSubscriptionDetailsFragment(navigator));
  }
}
