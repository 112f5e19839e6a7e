/*
 * provide gets its command from NavigationModule.INSTANCE.provideContentPlayerFragment, given the
 * navigator, with no caching between calls.
 */
package unnamed;

import com.lorbetor.navigation.sharedCommands.DisplayContentPlayerFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayContentPlayerFragment from NavigationModule.
 */
public final class DisplayContentPlayerFragmentFactory {
  private DisplayContentPlayerFragmentFactory() {
  }

  public static DisplayContentPlayerFragment provide(Navigator navigator) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideContentPlayerFragment(navigator));
  }
}
