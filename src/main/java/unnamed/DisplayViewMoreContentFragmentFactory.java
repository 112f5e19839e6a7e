/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplayViewMoreContentFragment built
 * from the given Navigator.
 */
package unnamed;

import com.lorbetor.navigation.sharedCommands.DisplayViewMoreContentFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayViewMoreContentFragment from NavigationModule.
 */
public final class DisplayViewMoreContentFragmentFactory {
  private DisplayViewMoreContentFragmentFactory() {
  }

  public static DisplayViewMoreContentFragment provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null, before it reaches
    // callers.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideViewMoreContentFragment(navigator));
  }
}
