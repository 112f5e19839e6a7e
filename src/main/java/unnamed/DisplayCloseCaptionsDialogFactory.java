/*
 * Static entry point: provide returns what NavigationModule.INSTANCE.provideCloseCaptionsDialog
 * builds from the navigator.
 */
package unnamed;

import com.lorbetor.features.closedCaptions.navigation.DisplayCloseCaptionsDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayCloseCaptionsDialog from NavigationModule.
 */
public final class DisplayCloseCaptionsDialogFactory {
  /**
   * Private, so the class is used only through provide.
   */
  private DisplayCloseCaptionsDialogFactory() {
  }

  public static DisplayCloseCaptionsDialog provide(Navigator navigator) {
    // Null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideCloseCaptionsDialog(navigator));
  }
}
