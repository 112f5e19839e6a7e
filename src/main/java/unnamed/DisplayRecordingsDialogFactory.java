/*
 * provide forwards the navigator to NavigationModule.INSTANCE.provideRecordingsDialog and returns
 * what comes back.
 */
package unnamed;

import com.lorbetor.features.recordings.navigation.DisplayRecordingsDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayRecordingsDialog from NavigationModule.
 */
public final class DisplayRecordingsDialogFactory {
  /**
   * Private; the class is used only through provide.
   */
  private DisplayRecordingsDialogFactory() {
  }

  public static DisplayRecordingsDialog provide(Navigator navigator) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideRecordingsDialog(navigator));
  }
}
