/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplayVdgoFragment built from the
 * given Navigator.
 */
package unnamed;

import com.lorbetor.features.vdgo.navigation.DisplayVdgoFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayVdgoFragment from NavigationModule.
 */
public final class DisplayVdgoFragmentFactory {
  private DisplayVdgoFragmentFactory() {
  }

  public static DisplayVdgoFragment provide(Navigator navigator) {
    // Dagger's check throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideVdgoFragment(navigator));
  }
}
