/*
 * Static factory that asks NavigationModule.INSTANCE for a DisplaySearchChannelDetail built from
 * the given Navigator.
 */
package unnamed;

import com.lorbetor.features.search.navigation.DisplaySearchChannelDetail;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.Preconditions;

/**
 * Provides DisplaySearchChannelDetail from NavigationModule.
 */
public final class DisplaySearchChannelDetailFactory {
  private DisplaySearchChannelDetailFactory() {
  }

  public static DisplaySearchChannelDetail provide(Navigator navigator) {
    // Dagger's check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideSearchChannelDetail(navigator));
  }
}
