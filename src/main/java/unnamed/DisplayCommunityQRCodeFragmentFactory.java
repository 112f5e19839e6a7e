/*
 * Holds no state; provide returns NavigationModule.INSTANCE.provideCommunityQRCodeFragment for the
 * given navigator, checked for null.
 */
package unnamed;

import com.lorbetor.features.community.navigation.DisplayCommunityQRCodeFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayCommunityQRCodeFragment from NavigationModule.
 */
public final class DisplayCommunityQRCodeFragmentFactory {
  private DisplayCommunityQRCodeFragmentFactory() {
  }

  public static DisplayCommunityQRCodeFragment provide(Navigator navigator) {
    // A null from the module ends in NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideCommunityQRCodeFragment(navigator));
  }
}
