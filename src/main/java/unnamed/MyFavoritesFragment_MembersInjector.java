package unnamed;

import coil.ImageLoader;
import com.lorbetor.features.home.navigation.DisplayHomeFragment;
import com.lorbetor.features.playnow.navigation.DisplayPlayNowDialog;
import com.lorbetor.features.subscription.navigation.DisplaySubscriptionDialog;
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;

/**
 * Sets the @Inject fields of MyFavoritesFragment.
 */
public final class MyFavoritesFragment_MembersInjector {
  private MyFavoritesFragment_MembersInjector() {
  }

  public static void injectDisplayContentDetailFragment(MyFavoritesFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentDetailFragment = value;
  }

  public static void injectDisplayHomeFragment(MyFavoritesFragment instance, DisplayHomeFragment value) {
    instance.displayHomeFragment = value;
  }

  public static void injectDisplayPlayNowDialog(MyFavoritesFragment instance, DisplayPlayNowDialog value) {
    instance.displayPlayNowDialog = value;
  }

  public static void injectDisplaySubscriptionDialog(MyFavoritesFragment instance, DisplaySubscriptionDialog value) {
    instance.displaySubscriptionDialog = value;
  }

  public static void injectImageLoader(MyFavoritesFragment instance, ImageLoader value) {
    instance.imageLoader = value;
  }
}
