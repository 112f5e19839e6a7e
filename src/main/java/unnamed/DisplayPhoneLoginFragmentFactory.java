/*
 * Holds no fields; provide forwards the navigator to
 * NavigationModule.INSTANCE.providePhoneLoginFragment and returns the command.
 */
package unnamed;

import com.lorbetor.features.login.phoneLogin.navigation.DisplayPhoneLoginFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayPhoneLoginFragment from NavigationModule.
 */
public final class DisplayPhoneLoginFragmentFactory {
  private DisplayPhoneLoginFragmentFactory() {
  }

  public static DisplayPhoneLoginFragment provide(Navigator navigator) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.providePhoneLoginFragment(navigator));
  }
}
