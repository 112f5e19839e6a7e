/*
 * provide passes the navigator to NavigationModule.INSTANCE.provideCommunityFragment and returns
 * the command it makes.
 */
package unnamed;

import com.lorbetor.features.community.navigation.DisplayCommunityFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayCommunityFragment from NavigationModule.
 */
public final class DisplayCommunityFragmentFactory {
  /**
   * Private so that no instance is ever made; only provide is used.
   */
  private DisplayCommunityFragmentFactory() {
  }

  public static DisplayCommunityFragment provide(Navigator navigator) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideCommunityFragment(navigator));
  }
}
