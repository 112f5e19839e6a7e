package unnamed;

import com.lorbetor.features.epg.navigation.DisplayChannelsPackageDialog;
import com.lorbetor.features.epg.navigation.DisplayConfirmSubscriptionDialog;
import com.lorbetor.features.home.navigation.DisplayHomeFragment;
import com.lorbetor.features.youbundle.details.navigation.DisplayYouBundleDetailsScreen;
import com.lorbetor.features.youbundle.navigation.DisplayYouBundleServiceDialog;

/**
 * Sets the @Inject fields of YouBundleFragment.
 */
public final class YouBundleFragment_MembersInjector {
  private YouBundleFragment_MembersInjector() {
  }

  public static void injectDisplayYouBundleServiceDialog(YouBundleFragment instance, DisplayYouBundleServiceDialog value) {
    instance.displayYouBundleServiceDialog = value;
  }

  public static void injectDisplayYouBundleDetailsScreen(YouBundleFragment instance, DisplayYouBundleDetailsScreen value) {
    instance.displayYouBundleDetailsScreen = value;
  }

  public static void injectDisplayConfirmSubscriptionDialog(YouBundleFragment instance, DisplayConfirmSubscriptionDialog value) {
    instance.displayConfirmSubscriptionDialog = value;
  }

  public static void injectDisplayChannelsPackageDialog(YouBundleFragment instance, DisplayChannelsPackageDialog value) {
    instance.displayChannelsPackageDialog = value;
  }

  public static void injectDisplayHomeFragment(YouBundleFragment instance, DisplayHomeFragment value) {
    instance.displayHomeFragment = value;
  }
}
