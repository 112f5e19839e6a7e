/*
 * provide forwards the navigator to NavigationModule.INSTANCE.provideLoginFragment and returns its
 * command.
 */
package unnamed;

import com.lorbetor.navigation.sharedCommands.DisplayLoginFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayLoginFragment from NavigationModule.
 */
public final class DisplayLoginFragmentFactory {
  private DisplayLoginFragmentFactory() {
  }

  public static DisplayLoginFragment provide(Navigator navigator) {
    // checkNotNullFromProvides rejects null with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideLoginFragment(navigator));
  }
}
