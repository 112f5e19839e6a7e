/*
 * Writes the given ImageLoader straight into the dialog's imageLoader field, with no null check;
 * the private constructor leaves only the static method.
 */
package unnamed;

import coil.ImageLoader;

/**
 * Sets the @Inject fields of ChannelPackageDialog.
 */
public final class ChannelsPackageDialog_MembersInjector {
  private ChannelsPackageDialog_MembersInjector() {
  }

  public static void injectImageLoader(ChannelPackageDialog instance, ImageLoader value) {
    instance.imageLoader = value;
  }
}
