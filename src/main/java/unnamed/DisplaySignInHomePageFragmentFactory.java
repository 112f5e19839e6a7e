/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplaySignInHomePageFragment built
 * from the given Navigator.
 */
package unnamed;

import com.lorbetor.features.signInHomePage.navigation.DisplaySignInHomePageFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplaySignInHomePageFragment from NavigationModule.
 */
public final class DisplaySignInHomePageFragmentFactory {
  private DisplaySignInHomePageFragmentFactory() {
  }

  public static DisplaySignInHomePageFragment provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null rather than passing it
    // on.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideSignInHomePageFragment(navigator));
  }
}
