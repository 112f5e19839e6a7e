package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.features.dialog.navigation.DisplayDeleteRecordingDialog;
import com.lorbetor.features.myFavorites.navigation.DisplayRemoveFavoriteDialog;
import com.lorbetor.features.recordings.RecordingsFragment;
import com.lorbetor.features.subscription.navigation.DisplaySubscriptionDialog;
import com.lorbetor.navigation.sharedCommands.DisplayContentPlayerFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@SuppressWarnings("all")
@DaggerGenerated
@QualifierMetadata
public final class RecordingsFragmentInjector implements MembersInjector<RecordingsFragment> {

  /**
   * The annotation names the exact field assigned below. Keep it in step with that field in
   * RecordingsFragment when renaming.
   */
  @InjectedFieldSignature("com.lorbetor.features.recordings.RecordingsFragment.displayAlertDialog")
  public static void injectDisplayAlertDialog(RecordingsFragment instance,
      DisplayAlertDialog displayAlertDialog) {
    // A later call for the same instance overwrites the earlier value.
    instance.displayAlertDialog = displayAlertDialog;
  }

  @InjectedFieldSignature("com.lorbetor.features.recordings.RecordingsFragment.displayContentPlayerFragment")
  public static void injectDisplayContentPlayerFragment(RecordingsFragment instance,
      DisplayContentPlayerFragment displayContentPlayerFragment) {
    instance.displayContentPlayerFragment = displayContentPlayerFragment;
  }

  @InjectedFieldSignature("com.lorbetor.features.recordings.RecordingsFragment.displayDeleteRecordingDialog")
  public static void injectDisplayDeleteRecordingDialog(RecordingsFragment instance,
      DisplayDeleteRecordingDialog displayDeleteRecordingDialog) {
    instance.displayDeleteRecordingDialog = displayDeleteRecordingDialog;
  }

  @InjectedFieldSignature("com.lorbetor.features.recordings.RecordingsFragment.displayRemoveFavoriteDialog")
  public static void injectDisplayRemoveFavoriteDialog(RecordingsFragment instance,
      DisplayRemoveFavoriteDialog displayRemoveFavoriteDialog) {
    instance.displayRemoveFavoriteDialog = displayRemoveFavoriteDialog;
  }

  @InjectedFieldSignature("com.lorbetor.features.recordings.RecordingsFragment.displaySubscriptionDialog")
  public static void injectDisplaySubscriptionDialog(RecordingsFragment instance,
      DisplaySubscriptionDialog displaySubscriptionDialog) {
    instance.displaySubscriptionDialog = displaySubscriptionDialog;
  }
}
