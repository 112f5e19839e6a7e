/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplayStopRecordingDialog built from
 * the given Navigator.
 */
package unnamed;

import com.lorbetor.features.recordings.navigation.DisplayStopRecordingDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayStopRecordingDialog from NavigationModule.
 */
public final class DisplayStopRecordingDialogFactory {
  private DisplayStopRecordingDialogFactory() {
  }

  public static DisplayStopRecordingDialog provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null here.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideStopRecordingDialog(navigator));
  }
}
