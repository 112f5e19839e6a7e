/*
 * Keeps no state; provide forwards the navigator to
 * NavigationModule.INSTANCE.provideDeleteRecordingDialog and returns its command.
 */
package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayDeleteRecordingDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayDeleteRecordingDialog from NavigationModule.
 */
public final class DisplayDeleteRecordingDialogFactory {
  private DisplayDeleteRecordingDialogFactory() {
  }

  public static DisplayDeleteRecordingDialog provide(Navigator navigator) {
    // The null check turns a null result into NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideDeleteRecordingDialog(navigator));
  }
}
