/*
 * Static setters that place three navigation commands into a SubscriptionBundleFragment. Each
 * assigns one field and returns, sharing no state, so they can run in any order and a repeated
 * call keeps only the last value.
 */
package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.features.youbundle.details.navigation.DisplayYouBundleCreateAccountDialog;
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;

/**
 * Sets the @Inject fields of SubscriptionBundleFragment.
 */
public final class YouBundleDetailsFragment_MembersInjector {
  /**
   * The private constructor leaves the static setters as the only way to use this class.
   */
  private YouBundleDetailsFragment_MembersInjector() {
  }

  /**
   * Writes the field directly, which compiles only because the field is reachable from this
   * package.
   */
  public static void injectDisplayYouBundleCreateAccountDialog(SubscriptionBundleFragment instance, DisplayYouBundleCreateAccountDialog value) {
    instance.displayYouBundleCreateAccountDialog = value;
  }

  public static void injectDisplayContentDetailFragment(SubscriptionBundleFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentDetailFragment = value;
  }

  public static void injectDisplayAlertDialog(SubscriptionBundleFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }
}
