/*
 * Keeps no state; provide returns NavigationModule.INSTANCE.provideRemoteLoginFragment for the
 * given navigator.
 */
package unnamed;

import com.lorbetor.features.login.remoteLogin.navigation.DisplayRemoteLoginFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayRemoteLoginFragment from NavigationModule.
 */
public final class DisplayRemoteLoginFragmentFactory {
  /**
   * Private constructor; only the static provide is called.
   */
  private DisplayRemoteLoginFragmentFactory() {
  }

  public static DisplayRemoteLoginFragment provide(Navigator navigator) {
    // Throws NullPointerException when the module gives null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideRemoteLoginFragment(navigator));
  }
}
