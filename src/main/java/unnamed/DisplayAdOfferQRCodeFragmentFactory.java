/*
 * provide forwards the navigator to NavigationModule.INSTANCE.provideAdOfferQRCodeFragment and
 * returns the result after a null check, asking the module anew each call.
 */
package unnamed;

import com.lorbetor.features.community.navigation.DisplayAdOfferQRCodeFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayAdOfferQRCodeFragment from NavigationModule.
 */
public final class DisplayAdOfferQRCodeFragmentFactory {
  private DisplayAdOfferQRCodeFragmentFactory() {
  }

  public static DisplayAdOfferQRCodeFragment provide(Navigator navigator) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideAdOfferQRCodeFragment(navigator));
  }
}
