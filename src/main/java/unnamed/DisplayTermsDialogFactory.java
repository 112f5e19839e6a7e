/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplayTermsDialog built from the given
 * Navigator.
 */
package unnamed;

import com.lorbetor.features.privacyAndTerms.navigation.DisplayTermsDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayTermsDialog from NavigationModule.
 */
public final class DisplayTermsDialogFactory {
  private DisplayTermsDialogFactory() {
  }

  public static DisplayTermsDialog provide(Navigator navigator) {
    // Dagger's check throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideTermsDialog(navigator));
  }
}
