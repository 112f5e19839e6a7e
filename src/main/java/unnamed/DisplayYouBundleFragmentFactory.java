/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplayYouBundleFragment built from the
 * given Navigator.
 */
package unnamed;

import com.lorbetor.features.youbundle.navigation.DisplayYouBundleFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayYouBundleFragment from NavigationModule.
 */
public final class DisplayYouBundleFragmentFactory {
  private DisplayYouBundleFragmentFactory() {
  }

  public static DisplayYouBundleFragment provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null here.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideYouBundleFragment(navigator));
  }
}
