/*
 * Dagger members injector that fills five navigation-command fields of a RecordingsFragment: the
 * alert dialog, content player fragment, delete-recording dialog, remove-favorite dialog and
 * subscription dialog. Each field has its own Provider, and injectMembers asks every provider for
 * a value on each call and writes it through the matching static inject method. The static methods
 * assign the fields directly, so generated components can also call them without an injector
 * instance.
 */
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
import javax.inject.Provider;

@SuppressWarnings("all")
@DaggerGenerated
@QualifierMetadata
public final class RecordingsFragmentInjector implements MembersInjector<RecordingsFragment> {
  /**
   * Providers are kept instead of values, so values are obtained at injection time; whether each
   * call yields a new instance depends on how the provider is scoped.
   */
  private final Provider<DisplayAlertDialog> displayAlertDialogProvider;

  private final Provider<DisplayContentPlayerFragment> displayContentPlayerFragmentProvider;

  private final Provider<DisplayDeleteRecordingDialog> displayDeleteRecordingDialogProvider;

  private final Provider<DisplayRemoveFavoriteDialog> displayRemoveFavoriteDialogProvider;

  private final Provider<DisplaySubscriptionDialog> displaySubscriptionDialogProvider;

  public RecordingsFragmentInjector(Provider<DisplayAlertDialog> displayAlertDialogProvider,
      Provider<DisplayContentPlayerFragment> displayContentPlayerFragmentProvider,
      Provider<DisplayDeleteRecordingDialog> displayDeleteRecordingDialogProvider,
      Provider<DisplayRemoveFavoriteDialog> displayRemoveFavoriteDialogProvider,
      Provider<DisplaySubscriptionDialog> displaySubscriptionDialogProvider) {
    this.displayAlertDialogProvider = displayAlertDialogProvider;
    this.displayContentPlayerFragmentProvider = displayContentPlayerFragmentProvider;
    this.displayDeleteRecordingDialogProvider = displayDeleteRecordingDialogProvider;
    this.displayRemoveFavoriteDialogProvider = displayRemoveFavoriteDialogProvider;
    this.displaySubscriptionDialogProvider = displaySubscriptionDialogProvider;
  }

  /**
   * Factory entry point used instead of the constructor; the five providers are passed through in
   * the same order.
   */
  public static MembersInjector<RecordingsFragment> create(
      Provider<DisplayAlertDialog> displayAlertDialogProvider,
      Provider<DisplayContentPlayerFragment> displayContentPlayerFragmentProvider,
      Provider<DisplayDeleteRecordingDialog> displayDeleteRecordingDialogProvider,
      Provider<DisplayRemoveFavoriteDialog> displayRemoveFavoriteDialogProvider,
      Provider<DisplaySubscriptionDialog> displaySubscriptionDialogProvider) {
    return new RecordingsFragmentInjector(displayAlertDialogProvider,
        displayContentPlayerFragmentProvider, displayDeleteRecordingDialogProvider,
        displayRemoveFavoriteDialogProvider, displaySubscriptionDialogProvider);
  }

  @Override
  public void injectMembers(RecordingsFragment instance) {
    injectDisplayAlertDialog(instance, displayAlertDialogProvider.get());
    injectDisplayContentPlayerFragment(instance, displayContentPlayerFragmentProvider.get());
    injectDisplayDeleteRecordingDialog(instance, displayDeleteRecordingDialogProvider.get());
    injectDisplayRemoveFavoriteDialog(instance, displayRemoveFavoriteDialogProvider.get());
    injectDisplaySubscriptionDialog(instance, displaySubscriptionDialogProvider.get());
  }

  /**
   * The annotation records the exact target field for Dagger's metadata; the method itself only
   * assigns it.
   */
  @InjectedFieldSignature("com.lorbetor.features.recordings.RecordingsFragment.displayAlertDialog")
  public static void injectDisplayAlertDialog(RecordingsFragment instance,
      DisplayAlertDialog displayAlertDialog) {
    instance.displayAlertDialog = displayAlertDialog;
  }

  /**
   * Same pattern for the content player command: one plain field assignment.
   */
  @InjectedFieldSignature("com.lorbetor.features.recordings.RecordingsFragment.displayContentPlayerFragment")
  public static void injectDisplayContentPlayerFragment(RecordingsFragment instance,
      DisplayContentPlayerFragment displayContentPlayerFragment) {
    instance.displayContentPlayerFragment = displayContentPlayerFragment;
  }

  /**
   * Same pattern for the delete-recording dialog command.
   */
  @InjectedFieldSignature("com.lorbetor.features.recordings.RecordingsFragment.displayDeleteRecordingDialog")
  public static void injectDisplayDeleteRecordingDialog(RecordingsFragment instance,
      DisplayDeleteRecordingDialog displayDeleteRecordingDialog) {
    instance.displayDeleteRecordingDialog = displayDeleteRecordingDialog;
  }

  /**
   * Same pattern for the remove-favorite dialog command.
   */
  @InjectedFieldSignature("com.lorbetor.features.recordings.RecordingsFragment.displayRemoveFavoriteDialog")
  public static void injectDisplayRemoveFavoriteDialog(RecordingsFragment instance,
      DisplayRemoveFavoriteDialog displayRemoveFavoriteDialog) {
    instance.displayRemoveFavoriteDialog = displayRemoveFavoriteDialog;
  }

  /**
   * Same pattern for the subscription dialog command, the last field injectMembers sets.
   */
  @InjectedFieldSignature("com.lorbetor.features.recordings.RecordingsFragment.displaySubscriptionDialog")
  public static void injectDisplaySubscriptionDialog(RecordingsFragment instance,
      DisplaySubscriptionDialog displaySubscriptionDialog) {
    instance.displaySubscriptionDialog = displaySubscriptionDialog;
  }
}
