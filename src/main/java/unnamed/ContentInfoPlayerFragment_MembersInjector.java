package unnamed;

import com.lorbetor.navigation.base.PopFragment;

/**
 * Sets the @Inject fields of ContentInfoPlayerFragment.
 */
public final class ContentInfoPlayerFragment_MembersInjector {
  private ContentInfoPlayerFragment_MembersInjector() {
  }

  public static void injectNetworkStateObserver(ContentInfoPlayerFragment instance, NetworkStateObserver value) {
    instance.networkStateObserver = value;
  }

  public static void injectPopFragment(ContentInfoPlayerFragment instance, PopFragment value) {
    instance.popFragment = value;
  }
}
