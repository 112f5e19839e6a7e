/*
 * provide asks NavigationModule.INSTANCE.provideDAIFragment for the command built on the
 * navigator.
 */
package unnamed;

import com.lorbetor.features.dai.navigation.DisplayDAIFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayDAIFragment from NavigationModule.
 */
public final class DisplayDAIFragmentFactory {
  /**
   * Private, so only the static provide is used.
   */
  private DisplayDAIFragmentFactory() {
  }

  public static DisplayDAIFragment provide(Navigator navigator) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideDAIFragment(navigator));
  }
}
