/*
 * Keeps no state; provide forwards the navigator to
 * NavigationModule.INSTANCE.provideMySubscriptionDetailsViewAllFragment and returns the command,
 * asking the module again on every call.
 */
package unnamed;

import com.lorbetor.features.mySubscriptionViewMore.navigation.DisplayMySubscriptionDetailsViewAllFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayMySubscriptionDetailsViewAllFragment from NavigationModule.
 */
public final class DisplayMySubscriptionDetailsViewAllFragmentFactory {
  /**
   * Private so the class is used only through provide.
   */
  private DisplayMySubscriptionDetailsViewAllFragmentFactory() {
  }

  public static DisplayMySubscriptionDetailsViewAllFragment provide(Navigator navigator) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideMySubscriptionDetailsViewAllFragment(navigator));
  }
}
