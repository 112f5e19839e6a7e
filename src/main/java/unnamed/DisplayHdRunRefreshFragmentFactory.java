/*
 * provide passes the navigator to NavigationModule.INSTANCE.provideHdRunRefreshFragment and
 * returns its result, calling the module anew each time.
 */
package unnamed;

import com.lorbetor.features.hdrunRefresh.navigation.DisplayHdRunRefreshFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayHdRunRefreshFragment from NavigationModule.
 */
public final class DisplayHdRunRefreshFragmentFactory {
  private DisplayHdRunRefreshFragmentFactory() {
  }

  public static DisplayHdRunRefreshFragment provide(Navigator navigator) {
    // Throws NullPointerException if that result is null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideHdRunRefreshFragment(navigator));
  }
}
