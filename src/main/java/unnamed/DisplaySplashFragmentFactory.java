/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplaySplashFragment built from the
 * given Navigator.
 */
package unnamed;

import com.lorbetor.navigation.sharedCommands.DisplaySplashFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplaySplashFragment from NavigationModule.
 */
public final class DisplaySplashFragmentFactory {
  private DisplaySplashFragmentFactory() {
  }

  public static DisplaySplashFragment provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideSplashFragment(navigator));
  }
}
