/*
 * Static setters that write the alert-dialog and forgot-password navigation commands into a
 * RemoteLoginFragment's fields. The fragment declares these fields lateinit and uses them to show
 * errors and to open the forgot-password screen.
 */
package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.features.login.forgotPassword.navigation.DisplayForgotPasswordFragment;

/**
 * Sets the @Inject fields of RemoteLoginFragment.
 */
public final class RemoteLoginFragment_MembersInjector {
  private RemoteLoginFragment_MembersInjector() {
  }

  public static void injectDisplayAlertDialog(RemoteLoginFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }

  public static void injectDisplayForgotPasswordFragment(RemoteLoginFragment instance, DisplayForgotPasswordFragment value) {
    instance.displayForgotPasswordFragment = value;
  }
}
