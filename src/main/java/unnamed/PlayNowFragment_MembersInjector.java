/*
 * Stores the two dialog-display commands in a PlayNowDialog's fields, one static setter each; the
 * setters only assign, so they must run before the dialog reads those fields.
 */
package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.features.recordings.navigation.DisplayStopRecordingDialog;

/**
 * Sets the @Inject fields of PlayNowDialog.
 */
public final class PlayNowFragment_MembersInjector {
  private PlayNowFragment_MembersInjector() {
  }

  public static void injectDisplayStopRecordingDialog(PlayNowDialog instance, DisplayStopRecordingDialog value) {
    instance.displayStopRecordingDialog = value;
  }

  public static void injectDisplayAlertDialog(PlayNowDialog instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }
}
