/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplayWebSourceFragment built from the
 * given Navigator.
 */
package unnamed;

import com.lorbetor.navigation.sharedCommands.DisplayWebSourceFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayWebSourceFragment from NavigationModule.
 */
public final class DisplayWebSourceFragmentFactory {
  private DisplayWebSourceFragmentFactory() {
  }

  public static DisplayWebSourceFragment provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideWebSourceFragment(navigator));
  }
}
