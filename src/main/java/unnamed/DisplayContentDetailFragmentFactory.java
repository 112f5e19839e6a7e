/*
 * Static-only: provide forwards the navigator to
 * NavigationModule.INSTANCE.provideContentDetailFragment and returns its command.
 */
package unnamed;

import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayContentDetailFragment from NavigationModule.
 */
public final class DisplayContentDetailFragmentFactory {
  private DisplayContentDetailFragmentFactory() {
  }

  public static DisplayContentDetailFragment provide(Navigator navigator) {
    // The null check throws NullPointerException when the module gives null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideContentDetailFragment(navigator));
  }
}
