/*
 * Has no fields; provide passes the navigator to
 * NavigationModule.INSTANCE.provideContentInfoPlayerFragment and returns the command it yields.
 */
package unnamed;

import com.lorbetor.features.contentInfoPlayer.navigation.DisplayContentInfoPlayerFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayContentInfoPlayerFragment from NavigationModule.
 */
public final class DisplayContentInfoPlayerFragmentFactory {
  private DisplayContentInfoPlayerFragmentFactory() {
  }

  public static DisplayContentInfoPlayerFragment provide(Navigator navigator) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideContentInfoPlayerFragment(navigator));
  }
}
