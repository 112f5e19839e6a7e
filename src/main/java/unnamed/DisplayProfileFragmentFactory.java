/*
 * Static-only: provide returns NavigationModule.INSTANCE.provideProfileFragment built from the
 * navigator.
 */
package unnamed;

import com.lorbetor.navigation.sharedCommands.DisplayProfileFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayProfileFragment from NavigationModule.
 */
public final class DisplayProfileFragmentFactory {
  /**
   * Private, leaving provide as the only entry.
   */
  private DisplayProfileFragmentFactory() {
  }

  public static DisplayProfileFragment provide(Navigator navigator) {
    // A null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideProfileFragment(navigator));
  }
}
