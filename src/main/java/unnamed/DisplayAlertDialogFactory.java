/*
 * provide hands the navigator to NavigationModule.INSTANCE.provideAlertDialog and passes its
 * result through unchanged.
 */
package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayAlertDialog from NavigationModule.
 */
public final class DisplayAlertDialogFactory {
  private DisplayAlertDialogFactory() {
  }

  public static DisplayAlertDialog provide(Navigator navigator) {
    // NullPointerException is thrown if the module gives null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideAlertDialog(navigator));
  }
}
