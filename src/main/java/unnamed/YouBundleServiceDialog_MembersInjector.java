package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;

/**
 * Sets the @Inject fields of YouBundleServiceDialog.
 */
public final class YouBundleServiceDialog_MembersInjector {
  private YouBundleServiceDialog_MembersInjector() {
  }

  public static void injectDisplayAlertDialog(YouBundleServiceDialog instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }
}
