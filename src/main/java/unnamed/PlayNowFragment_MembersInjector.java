package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.features.recordings.navigation.DisplayStopRecordingDialog;

/**
 * Sets the @Inject fields of PlayNowFragment.
 */
public final class PlayNowFragment_MembersInjector {
  private PlayNowFragment_MembersInjector() {
  }

  public static void injectDisplayStopRecordingDialog(PlayNowFragment instance, DisplayStopRecordingDialog value) {
    instance.displayStopRecordingDialog = value;
  }

  public static void injectDisplayAlertDialog(PlayNowFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }
}
