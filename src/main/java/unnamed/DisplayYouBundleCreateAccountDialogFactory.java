/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplayYouBundleCreateAccountDialog
 * built from the given Navigator; the private constructor leaves provide as its only entry point.
 */
package unnamed;

import com.lorbetor.features.youbundle.details.navigation.DisplayYouBundleCreateAccountDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayYouBundleCreateAccountDialog from NavigationModule.
 */
public final class DisplayYouBundleCreateAccountDialogFactory {
  private DisplayYouBundleCreateAccountDialogFactory() {
  }

  public static DisplayYouBundleCreateAccountDialog provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideYouBundleCreateAccountDialog(navigator));
  }
}
