/*
 * Static setters that each write one injected navigation command into the matching field of a
 * RecordingsDialog instance. They are independent of each other, so they can run in any order, but
 * each dialog field stays unset until its own setter has run.
 */
package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.features.dialog.navigation.DisplayDeleteRecordingDialog;
import com.lorbetor.features.myFavorites.navigation.DisplayRemoveFavoriteDialog;
import com.lorbetor.features.recordings.RecordingsDialog;
import com.lorbetor.features.subscription.navigation.DisplaySubscriptionDialog;
import com.lorbetor.navigation.sharedCommands.DisplayContentPlayerFragment;

/**
 * Sets the @Inject fields of RecordingsFragment.
 */
public final class RecordingsFragment_MembersInjector {
  /**
   * Private so the class is never instantiated; it only holds static methods.
   */
  private RecordingsFragment_MembersInjector() {
  }

  /**
   * Assigns the value as given, with no null check, so passing null leaves the field null.
   */
  public static void injectDisplayDeleteRecordingDialog(RecordingsDialog instance, DisplayDeleteRecordingDialog value) {
    instance.displayDeleteRecordingDialog = value;
  }

  public static void injectDisplayContentPlayerFragment(RecordingsDialog instance, DisplayContentPlayerFragment value) {
    instance.displayContentPlayerFragment = value;
  }

  public static void injectDisplayRemoveFavoriteDialog(RecordingsDialog instance, DisplayRemoveFavoriteDialog value) {
    instance.displayRemoveFavoriteDialog = value;
  }

  public static void injectDisplaySubscriptionDialog(RecordingsDialog instance, DisplaySubscriptionDialog value) {
    instance.displaySubscriptionDialog = value;
  }

  public static void injectDisplayAlertDialog(RecordingsDialog instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }
}
