/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplaySettingsFragment built from the
 * given Navigator.
 */
package unnamed;

import com.lorbetor.features.myAccount.navigation.DisplaySettingsFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplaySettingsFragment from NavigationModule.
 */
public final class DisplaySettingsFragmentFactory {
  private DisplaySettingsFragmentFactory() {
  }

  public static DisplaySettingsFragment provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideSettingsFragment(navigator));
  }
}
