/*
 * Static helpers that each assign one dependency to a field of a ContentTabsFragment instance.
 * Between them they set the content-detail, home, play-now and subscription navigation commands
 * and the image loader. The fields must be reachable from this package, and the caller decides
 * when and whether each setter runs.
 */
package unnamed;

import coil.ImageLoader;
import com.lorbetor.features.home.navigation.DisplayHomeFragment;
import com.lorbetor.features.playnow.navigation.DisplayPlayNowDialog;
import com.lorbetor.features.subscription.navigation.DisplaySubscriptionDialog;
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;

/**
 * Sets the @Inject fields of ContentTabsFragment.
 */
public final class MyFavoritesFragment_MembersInjector {
  /**
   * The private constructor leaves the class with no instances, so it is used only through its
   * static methods.
   */
  private MyFavoritesFragment_MembersInjector() {
  }

  /**
   * Each setter simply assigns its value, overwriting any earlier one. A null value would be
   * stored as given.
   */
  public static void injectDisplayContentDetailFragment(ContentTabsFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentDetailFragment = value;
  }

  public static void injectDisplayHomeFragment(ContentTabsFragment instance, DisplayHomeFragment value) {
    instance.displayHomeFragment = value;
  }

  public static void injectDisplayPlayNowDialog(ContentTabsFragment instance, DisplayPlayNowDialog value) {
    instance.displayPlayNowDialog = value;
  }

  public static void injectDisplaySubscriptionDialog(ContentTabsFragment instance, DisplaySubscriptionDialog value) {
    instance.displaySubscriptionDialog = value;
  }

  public static void injectImageLoader(ContentTabsFragment instance, ImageLoader value) {
    instance.imageLoader = value;
  }
}
