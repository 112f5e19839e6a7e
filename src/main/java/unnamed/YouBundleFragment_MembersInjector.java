/*
 * Static setters that each write one navigation-command field of a BundleSubscriptionsFragment and
 * return. They read nothing and share no state, so their order does not matter, and calling one
 * twice keeps only the second value. The six commands cover dialogs and whole screens alike; the
 * fragment later calls whichever one the viewer's action needs.
 */
package unnamed;

import com.lorbetor.features.epg.navigation.DisplayChannelsPackageDialog;
import com.lorbetor.features.epg.navigation.DisplayConfirmSubscriptionDialog;
import com.lorbetor.features.home.navigation.DisplayHomeFragment;
import com.lorbetor.features.mySubscriptions.navigation.DisplayMySubscriptionsFragment;
import com.lorbetor.features.youbundle.details.navigation.DisplayYouBundleDetailsScreen;
import com.lorbetor.features.youbundle.navigation.DisplayYouBundleServiceDialog;

/**
 * Sets the @Inject fields of BundleSubscriptionsFragment.
 */
public final class YouBundleFragment_MembersInjector {
  /**
   * The private constructor leaves the static methods as the only entry points.
   */
  private YouBundleFragment_MembersInjector() {
  }

  /**
   * A plain field assignment: the value is stored as given, with no check for null or for an
   * earlier value.
   */
  public static void injectDisplayYouBundleServiceDialog(BundleSubscriptionsFragment instance, DisplayYouBundleServiceDialog value) {
    instance.displayYouBundleServiceDialog = value;
  }

  public static void injectDisplayYouBundleDetailsScreen(BundleSubscriptionsFragment instance, DisplayYouBundleDetailsScreen value) {
    instance.displayYouBundleDetailsScreen = value;
  }

  public static void injectDisplayConfirmSubscriptionDialog(BundleSubscriptionsFragment instance, DisplayConfirmSubscriptionDialog value) {
    instance.displayConfirmSubscriptionDialog = value;
  }

  public static void injectDisplayChannelsPackageDialog(BundleSubscriptionsFragment instance, DisplayChannelsPackageDialog value) {
    instance.displayChannelsPackageDialog = value;
  }

  /**
   * Like the others, this compiles only because the fragment's field is reachable from this
   * package.
   */
  public static void injectDisplayHomeFragment(BundleSubscriptionsFragment instance, DisplayHomeFragment value) {
    instance.displayHomeFragment = value;
  }

  public static void injectDisplayMySubscriptionsFragment(BundleSubscriptionsFragment instance, DisplayMySubscriptionsFragment value) {
    instance.displayMySubscriptionsFragment = value;
  }
}
