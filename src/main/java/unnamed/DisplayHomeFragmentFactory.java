/*
 * provide returns NavigationModule.INSTANCE.provideHomeFragment built from the navigator.
 */
package unnamed;

import com.lorbetor.features.home.navigation.DisplayHomeFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayHomeFragment from NavigationModule.
 */
public final class DisplayHomeFragmentFactory {
  /**
   * Private, so only provide is used.
   */
  private DisplayHomeFragmentFactory() {
  }

  public static DisplayHomeFragment provide(Navigator navigator) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideHomeFragment(navigator));
  }
}
