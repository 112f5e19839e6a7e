package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;

/**
 * Sets the @Inject fields of VidgoFragment.
 */
public final class VidgoFragment_MembersInjector {
  private VidgoFragment_MembersInjector() {
  }

  public static void injectDisplayAlertDialog(VidgoFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }
}
