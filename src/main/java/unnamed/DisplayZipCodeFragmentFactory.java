/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplayZipCodeFragment built from the
 * given Navigator.
 */
package unnamed;

import com.lorbetor.features.zipcode.navigation.DisplayZipCodeFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayZipCodeFragment from NavigationModule.
 */
public final class DisplayZipCodeFragmentFactory {
  private DisplayZipCodeFragmentFactory() {
  }

  public static DisplayZipCodeFragment provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideZipCodeFragment(navigator));
  }
}
