/*
 * Static-only holder: provide passes the navigator straight to
 * NavigationModule.INSTANCE.provideActorsFragment and returns what it gives.
 */
package unnamed;

import com.lorbetor.features.actors.navigation.DisplayActorsFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayActorsFragment from NavigationModule.
 */
public final class DisplayActorsFragmentFactory {
  private DisplayActorsFragmentFactory() {
  }

  public static DisplayActorsFragment provide(Navigator navigator) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideActorsFragment(navigator));
  }
}
