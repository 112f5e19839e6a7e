/*
 * One static setter that writes the alert-dialog command into ZipCodeFragment's lateinit field.
 */
package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;

/**
 * Sets the @Inject fields of ZipCodeFragment.
 */
public final class ZipCodeFragment_MembersInjector {
  private ZipCodeFragment_MembersInjector() {
  }

  /**
   * Until this runs, reading the field from the fragment throws.
   */
  public static void injectDisplayAlertDialog(ZipCodeFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }
}
