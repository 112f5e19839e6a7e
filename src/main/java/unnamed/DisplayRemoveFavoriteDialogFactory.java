/*
 * provide passes the navigator to NavigationModule.INSTANCE.provideRemoveFavoriteDialog and
 * returns its command.
 */
package unnamed;

import com.lorbetor.features.myFavorites.navigation.DisplayRemoveFavoriteDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayRemoveFavoriteDialog from NavigationModule.
 */
public final class DisplayRemoveFavoriteDialogFactory {
  /**
   * Private, so no instance is made.
   */
  private DisplayRemoveFavoriteDialogFactory() {
  }

  public static DisplayRemoveFavoriteDialog provide(Navigator navigator) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideRemoveFavoriteDialog(navigator));
  }
}
