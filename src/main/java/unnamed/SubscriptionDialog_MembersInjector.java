/*
 * Static setters that each store one supplied object into a field of a
 * SubscriptionDetailsFragment; the caller passes the fragment and the value, and nothing is
 * returned or checked.
 */
package unnamed;

import com.lorbetor.features.mySubscriptions.navigation.DisplayHallmarkDialog;
import com.lorbetor.features.mySubscriptions.navigation.DisplayMySubscriptionMoreInfoDetailsDialog;
import com.lorbetor.navigation.base.PopFragment;
import com.lorbetor.navigation.sharedCommands.DisplaySubscriptionDetailsFragment;

/**
 * Sets the @Inject fields of SubscriptionDetailsFragment.
 */
public final class SubscriptionDialog_MembersInjector {
  /**
   * Private constructor: the class holds only static methods.
   */
  private SubscriptionDialog_MembersInjector() {
  }

  /**
   * Overwrites the field with whatever value is given, null included; the target fields must not
   * be private for this class to reach them.
   */
  public static void injectDisplayHallmarkDialog(SubscriptionDetailsFragment instance, DisplayHallmarkDialog value) {
    instance.displayHallmarkDialog = value;
  }

  public static void injectDisplayMySubscriptionMoreInfoDetailsDialog(SubscriptionDetailsFragment instance, DisplayMySubscriptionMoreInfoDetailsDialog value) {
    instance.displayMoreInfoDetailsDialog = value;
  }

  public static void injectDisplaySubscriptionDetailsFragment(SubscriptionDetailsFragment instance, DisplaySubscriptionDetailsFragment value) {
    instance.displayMySubscriptionsDetails = value;
  }

  public static void injectPopFragment(SubscriptionDetailsFragment instance, PopFragment value) {
    instance.popFragment = value;
  }
}
