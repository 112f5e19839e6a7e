/*
 * provide passes the navigator to NavigationModule.INSTANCE.provideMyFavoritesFragment and returns
 * what it gets.
 */
package unnamed;

import com.lorbetor.navigation.sharedCommands.DisplayMyFavoritesFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayMyFavoritesFragment from NavigationModule.
 */
public final class DisplayMyFavoritesFragmentFactory {
  /**
   * Private, leaving the static provide as the only entry.
   */
  private DisplayMyFavoritesFragmentFactory() {
  }

  public static DisplayMyFavoritesFragment provide(Navigator navigator) {
    // A null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideMyFavoritesFragment(navigator));
  }
}
