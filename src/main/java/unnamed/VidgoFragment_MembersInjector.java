/*
 * Assigns LoginDialogFragment's displayAlertDialog by direct field write, so that field must stay
 * non-private and reachable from this package.
 */
package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;

/**
 * Sets the @Inject fields of LoginDialogFragment.
 */
public final class VidgoFragment_MembersInjector {
  private VidgoFragment_MembersInjector() {
  }

  public static void injectDisplayAlertDialog(LoginDialogFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }
}
