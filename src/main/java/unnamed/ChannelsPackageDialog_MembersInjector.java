package unnamed;

import coil.ImageLoader;

/**
 * Sets the @Inject fields of ChannelsPackageDialog.
 */
public final class ChannelsPackageDialog_MembersInjector {
  private ChannelsPackageDialog_MembersInjector() {
  }

  public static void injectImageLoader(ChannelsPackageDialog instance, ImageLoader value) {
    instance.imageLoader = value;
  }
}
