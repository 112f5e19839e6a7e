/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplaySignOutFragment built from the
 * given Navigator.
 */
package unnamed;

import com.lorbetor.features.signOut.navigation.DisplaySignOutFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplaySignOutFragment from NavigationModule.
 */
public final class DisplaySignOutFragmentFactory {
  private DisplaySignOutFragmentFactory() {
  }

  public static DisplaySignOutFragment provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideSignOutFragment(navigator));
  }
}
