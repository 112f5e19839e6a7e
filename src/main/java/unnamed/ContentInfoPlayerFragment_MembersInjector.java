/*
 * Two static setters for a PlayerFragment: injectNetworkStateObserver stores a MediaSourceFactory
 * in analyticsTracker, and injectPopFragment stores the PopFragment; neither reads its argument.
 */
package unnamed;

import com.lorbetor.navigation.base.PopFragment;

/**
 * Sets the @Inject fields of PlayerFragment.
 */
public final class ContentInfoPlayerFragment_MembersInjector {
  private ContentInfoPlayerFragment_MembersInjector() {
  }

  public static void injectNetworkStateObserver(PlayerFragment instance, MediaSourceFactory value) {
    instance.analyticsTracker = value;
  }

  public static void injectPopFragment(PlayerFragment instance, PopFragment value) {
    instance.popFragment = value;
  }
}
