package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.features.dialog.navigation.DisplayDeleteRecordingDialog;
import com.lorbetor.features.myFavorites.navigation.DisplayRemoveFavoriteDialog;
import com.lorbetor.features.recordings.RecordingsFragment;
import com.lorbetor.features.subscription.navigation.DisplaySubscriptionDialog;
import com.lorbetor.navigation.sharedCommands.DisplayContentPlayerFragment;

/**
 * Sets the @Inject fields of RecordingsFragment.
 */
public final class RecordingsFragment_MembersInjector {
  private RecordingsFragment_MembersInjector() {
  }

  public static void injectDisplayDeleteRecordingDialog(RecordingsFragment instance, DisplayDeleteRecordingDialog value) {
    instance.displayDeleteRecordingDialog = value;
  }

  public static void injectDisplayContentPlayerFragment(RecordingsFragment instance, DisplayContentPlayerFragment value) {
    instance.displayContentPlayerFragment = value;
  }

  public static void injectDisplayRemoveFavoriteDialog(RecordingsFragment instance, DisplayRemoveFavoriteDialog value) {
    instance.displayRemoveFavoriteDialog = value;
  }

  public static void injectDisplaySubscriptionDialog(RecordingsFragment instance, DisplaySubscriptionDialog value) {
    instance.displaySubscriptionDialog = value;
  }

  public static void injectDisplayAlertDialog(RecordingsFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }
}
