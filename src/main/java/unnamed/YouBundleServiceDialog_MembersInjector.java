/*
 * One static setter that writes the alert-dialog command into a SubscriptionDialog field.
 */
package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;

/**
 * Sets the @Inject fields of SubscriptionDialog.
 */
public final class YouBundleServiceDialog_MembersInjector {
  private YouBundleServiceDialog_MembersInjector() {
  }

  /**
   * Stores the value as given, replacing any earlier one.
   */
  public static void injectDisplayAlertDialog(SubscriptionDialog instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }
}
