/*
 * Holds one static setter per injected field of ContentFragment; each setter only stores its value
 * in that field. Two setter names follow the command type rather than the field:
 * injectDisplayContentInfoPlayerFragment fills displayInfoPlayerFragment, and
 * injectDisplayMySubscriptionDetailsViewAllFragment fills displaySubscriptionsViewMoreFragment.
 * Renaming a field therefore means changing the setter's body, not its name. The setters are
 * independent and may run in any order.
 */
package unnamed;

import com.lorbetor.features.content.ContentFragment;
import com.lorbetor.features.contentInfoPlayer.navigation.DisplayContentInfoPlayerFragment;
import com.lorbetor.features.home.navigation.DisplayHomeFragment;
import com.lorbetor.features.mySubscriptionViewMore.navigation.DisplayMySubscriptionDetailsViewAllFragment;
import com.lorbetor.features.youbundle.details.navigation.DisplayYouBundleDetailsScreen;
import com.lorbetor.features.youbundle.navigation.DisplayYouBundleFragment;
import com.lorbetor.features.youbundle.navigation.DisplayYouBundleServiceDialog;
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;
import com.lorbetor.navigation.sharedCommands.DisplayViewMoreContentFragment;

/**
 * Sets the @Inject fields of ContentFragment.
 */
public final class ContentFragment_MembersInjector {
  /**
   * The private constructor leaves the class as a holder of static methods that no one outside can
   * create.
   */
  private ContentFragment_MembersInjector() {
  }

  public static void injectDisplayContentDetailFragment(ContentFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentDetailFragment = value;
  }

  public static void injectDisplayViewMoreContentFragment(ContentFragment instance, DisplayViewMoreContentFragment value) {
    instance.displayViewMoreContentFragment = value;
  }

  public static void injectDisplayContentInfoPlayerFragment(ContentFragment instance, DisplayContentInfoPlayerFragment value) {
    instance.displayInfoPlayerFragment = value;
  }

  public static void injectDisplayYouBundleFragment(ContentFragment instance, DisplayYouBundleFragment value) {
    instance.displayYouBundleFragment = value;
  }

  public static void injectDisplayYouBundleDetailsScreen(ContentFragment instance, DisplayYouBundleDetailsScreen value) {
    instance.displayYouBundleDetailsScreen = value;
  }

  public static void injectDisplayYouBundleServiceDialog(ContentFragment instance, DisplayYouBundleServiceDialog value) {
    instance.displayYouBundleServiceDialog = value;
  }

  public static void injectDisplayMySubscriptionDetailsViewAllFragment(ContentFragment instance, DisplayMySubscriptionDetailsViewAllFragment value) {
    instance.displaySubscriptionsViewMoreFragment = value;
  }

  public static void injectDisplayHomeFragment(ContentFragment instance, DisplayHomeFragment value) {
    instance.displayHomeFragment = value;
  }
}
