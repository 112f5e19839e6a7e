/*
 * provide passes the navigator to NavigationModule.INSTANCE.providePrivacyDialog and returns its
 * command.
 */
package unnamed;

import com.lorbetor.features.privacyAndTerms.navigation.DisplayPrivacyDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayPrivacyDialog from NavigationModule.
 */
public final class DisplayPrivacyDialogFactory {
  /**
   * Private constructor; no instances.
   */
  private DisplayPrivacyDialogFactory() {
  }

  public static DisplayPrivacyDialog provide(Navigator navigator) {
    // The null check throws NullPointerException on a null return.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.providePrivacyDialog(navigator));
  }
}
