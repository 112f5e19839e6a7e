package unnamed;

import coil.ImageLoader;

/**
 * Sets the @Inject fields of SplashFragment.
 */
public final class SplashFragment_MembersInjector {
  private SplashFragment_MembersInjector() {
  }

  public static void injectImageLoader(SplashFragment instance, ImageLoader value) {
    instance.imageLoader = value;
  }
}
