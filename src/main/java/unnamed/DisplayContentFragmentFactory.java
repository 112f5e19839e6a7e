/*
 * provide returns NavigationModule.INSTANCE.provideContentFragment built on the navigator it
 * receives.
 */
package unnamed;

import com.lorbetor.navigation.sharedCommands.DisplayContentFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayContentFragment from NavigationModule.
 */
public final class DisplayContentFragmentFactory {
  /**
   * Private, leaving provide as the only way in.
   */
  private DisplayContentFragmentFactory() {
  }

  public static DisplayContentFragment provide(Navigator navigator) {
    // A null result throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideContentFragment(navigator));
  }
}
