/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplayYouBundleDetailsScreen built
 * from the given Navigator.
 */
package unnamed;

import com.lorbetor.features.youbundle.details.navigation.DisplayYouBundleDetailsScreen;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayYouBundleDetailsScreen from NavigationModule.
 */
public final class DisplayYouBundleDetailsScreenFactory {
  private DisplayYouBundleDetailsScreenFactory() {
  }

  public static DisplayYouBundleDetailsScreen provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideYouBundleDetailsScreen(navigator));
  }
}
