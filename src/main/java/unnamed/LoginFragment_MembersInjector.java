/*
 * Static setters that store three navigation commands and the image loader in LoginFragment's
 * fields, one method per field. Each method only assigns the given value to the field of the
 * instance passed in, with no null check.
 */
package unnamed;

import coil.ImageLoader;
import com.lorbetor.features.getHelp.navigation.DisplayGetHelpFragment;
import com.lorbetor.features.login.phoneLogin.navigation.DisplayPhoneLoginFragment;
import com.lorbetor.features.login.remoteLogin.navigation.DisplayRemoteLoginFragment;

/**
 * Sets the @Inject fields of LoginFragment.
 */
public final class LoginFragment_MembersInjector {
  /**
   * The class has no instances and is used only through its static methods.
   */
  private LoginFragment_MembersInjector() {
  }

  public static void injectDisplayPhoneLoginFragment(LoginFragment instance, DisplayPhoneLoginFragment value) {
    instance.displayPhoneLoginFragment = value;
  }

  public static void injectDisplayRemoteLoginFragment(LoginFragment instance, DisplayRemoteLoginFragment value) {
    instance.displayRemoteLoginFragment = value;
  }

  public static void injectDisplayGetHelpFragment(LoginFragment instance, DisplayGetHelpFragment value) {
    instance.displayGetHelpFragment = value;
  }

  public static void injectImageLoader(LoginFragment instance, ImageLoader value) {
    instance.imageLoader = value;
  }
}
