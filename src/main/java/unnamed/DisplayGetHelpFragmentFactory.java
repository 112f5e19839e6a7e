/*
 * provide asks NavigationModule.INSTANCE.provideGetHelpFragment for a command built on the
 * navigator.
 */
package unnamed;

import com.lorbetor.features.getHelp.navigation.DisplayGetHelpFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayGetHelpFragment from NavigationModule.
 */
public final class DisplayGetHelpFragmentFactory {
  /**
   * Private; the class is reached only through provide.
   */
  private DisplayGetHelpFragmentFactory() {
  }

  public static DisplayGetHelpFragment provide(Navigator navigator) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideGetHelpFragment(navigator));
  }
}
