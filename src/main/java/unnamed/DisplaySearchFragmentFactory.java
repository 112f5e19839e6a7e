/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplaySearchFragment built from the
 * given Navigator.
 */
package unnamed;

import com.lorbetor.features.search.navigation.DisplaySearchFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplaySearchFragment from NavigationModule.
 */
public final class DisplaySearchFragmentFactory {
  private DisplaySearchFragmentFactory() {
  }

  public static DisplaySearchFragment provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideSearchFragment(navigator));
  }
}
