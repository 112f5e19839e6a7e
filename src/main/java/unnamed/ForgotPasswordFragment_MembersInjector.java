/*
 * Stores the given PopFragment straight into the fragment's field, and a second call replaces the
 * earlier value.
 */
package unnamed;

import com.lorbetor.navigation.base.PopFragment;

/**
 * Sets the @Inject fields of ForgotPasswordFragment.
 */
public final class ForgotPasswordFragment_MembersInjector {
  private ForgotPasswordFragment_MembersInjector() {
  }

  public static void injectPopFragment(ForgotPasswordFragment instance, PopFragment value) {
    instance.popFragment = value;
  }
}
