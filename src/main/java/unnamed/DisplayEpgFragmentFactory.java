/*
 * provide returns NavigationModule.INSTANCE.provideEpgFragment built from the navigator.
 */
package unnamed;

import com.lorbetor.features.epg.navigation.DisplayEpgFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayEpgFragment from NavigationModule.
 */
public final class DisplayEpgFragmentFactory {
  /**
   * Private, so no instance is made.
   */
  private DisplayEpgFragmentFactory() {
  }

  public static DisplayEpgFragment provide(Navigator navigator) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideEpgFragment(navigator));
  }
}
