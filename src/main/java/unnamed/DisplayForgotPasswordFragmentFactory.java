/*
 * Static-only: provide forwards the navigator to
 * NavigationModule.INSTANCE.provideForgotPasswordFragment and returns the command.
 */
package unnamed;

import com.lorbetor.features.login.forgotPassword.navigation.DisplayForgotPasswordFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayForgotPasswordFragment from NavigationModule.
 */
public final class DisplayForgotPasswordFragmentFactory {
  private DisplayForgotPasswordFragmentFactory() {
  }

  public static DisplayForgotPasswordFragment provide(Navigator navigator) {
    // checkNotNullFromProvides throws NullPointerException if the module gives null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideForgotPasswordFragment(navigator));
  }
}
