/*
 * Builds the PopFragment command from NavigationModule's provider, given only the Navigator; a
 * null result throws NullPointerException instead of being returned.
 */
package unnamed;

import com.lorbetor.navigation.base.PopFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides PopFragment from NavigationModule.
 */
public final class PopFragmentFactory {
  private PopFragmentFactory() {
  }

  public static PopFragment provide(Navigator navigator) {
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.providePopFragment(navigator));
  }
}
