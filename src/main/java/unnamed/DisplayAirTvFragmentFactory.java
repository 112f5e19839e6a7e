/*
 * Only the static provide is reachable; it returns NavigationModule.INSTANCE.provideAirTvFragment
 * for the navigator it gets.
 */
package unnamed;

import com.lorbetor.features.airTv.navigation.DisplayAirTvFragment;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplayAirTvFragment from NavigationModule.
 */
public final class DisplayAirTvFragmentFactory {
  private DisplayAirTvFragmentFactory() {
  }

  public static DisplayAirTvFragment provide(Navigator navigator) {
    // A null result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideAirTvFragment(navigator));
  }
}
