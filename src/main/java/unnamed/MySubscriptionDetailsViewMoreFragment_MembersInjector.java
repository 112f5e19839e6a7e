/*
 * Static helpers that set the alert-dialog, pop-fragment and content-detail commands on a
 * SubscriptionFragment instance. The private constructor keeps the class from having instances.
 */
package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.navigation.base.PopFragment;
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;

/**
 * Sets the @Inject fields of SubscriptionFragment.
 */
public final class MySubscriptionDetailsViewMoreFragment_MembersInjector {
  private MySubscriptionDetailsViewMoreFragment_MembersInjector() {
  }

  public static void injectDisplayAlertDialog(SubscriptionFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }

  public static void injectPopFragment(SubscriptionFragment instance, PopFragment value) {
    instance.popFragment = value;
  }

  /**
   * The content-detail command is stored in the field named displayContentFragment, not under the
   * method's name.
   */
  public static void injectDisplayContentDetailFragment(SubscriptionFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentFragment = value;
  }
}
