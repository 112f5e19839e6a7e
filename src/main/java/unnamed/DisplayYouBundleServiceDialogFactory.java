/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplayYouBundleServiceDialog built
 * from the given Navigator.
 */
package unnamed;

import com.lorbetor.features.youbundle.navigation.DisplayYouBundleServiceDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayYouBundleServiceDialog from NavigationModule.
 */
public final class DisplayYouBundleServiceDialogFactory {
  private DisplayYouBundleServiceDialogFactory() {
  }

  public static DisplayYouBundleServiceDialog provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideYouBundleServiceDialog(navigator));
  }
}
