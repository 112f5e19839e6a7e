/*
 * Static helpers that write a given value into each of the fragment's three @Inject lateinit
 * fields.
 */
package unnamed;

import coil.ImageLoader;
import com.lorbetor.features.getHelp.navigation.DisplayGetHelpFragment;
import com.lorbetor.navigation.sharedCommands.DisplayLoginFragment;

/**
 * Sets the @Inject fields of SignInHomePageFragment.
 */
public final class SignInHomePageFragment_MembersInjector {
  /**
   * The private constructor means the class is used only through its static methods.
   */
  private SignInHomePageFragment_MembersInjector() {
  }

  /**
   * Assigns straight to the lateinit field; until this runs, reading displayLoginFragment throws.
   */
  public static void injectDisplayLoginFragment(SignInHomePageFragment instance, DisplayLoginFragment value) {
    instance.displayLoginFragment = value;
  }

  public static void injectDisplayGetHelpFragment(SignInHomePageFragment instance, DisplayGetHelpFragment value) {
    instance.displayGetHelpFragment = value;
  }

  public static void injectImageLoader(SignInHomePageFragment instance, ImageLoader value) {
    instance.imageLoader = value;
  }
}
