/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplaySportsFragment built from the
 * given Navigator.
 */
package unnamed;

import com.lorbetor.navigation.sharedCommands.DisplaySportsFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplaySportsFragment from NavigationModule.
 */
public final class DisplaySportsFragmentFactory {
  private DisplaySportsFragmentFactory() {
  }

  public static DisplaySportsFragment provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideSportsFragment(navigator));
  }
}
