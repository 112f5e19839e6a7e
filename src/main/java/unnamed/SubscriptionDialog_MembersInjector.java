package unnamed;

import com.lorbetor.features.mySubscriptions.navigation.DisplayHallmarkDialog;
import com.lorbetor.features.mySubscriptions.navigation.DisplayMySubscriptionMoreInfoDetailsDialog;
import com.lorbetor.navigation.base.PopFragment;
import com.lorbetor.navigation.sharedCommands.DisplaySubscriptionDetailsFragment;

/**
 * Sets the @Inject fields of SubscriptionDialog.
 */
public final class SubscriptionDialog_MembersInjector {
  private SubscriptionDialog_MembersInjector() {
  }

  public static void injectDisplayHallmarkDialog(SubscriptionDialog instance, DisplayHallmarkDialog value) {
    instance.displayHallmarkDialog = value;
  }

  public static void injectDisplayMySubscriptionMoreInfoDetailsDialog(SubscriptionDialog instance, DisplayMySubscriptionMoreInfoDetailsDialog value) {
    instance.displayMySubscriptionMoreInfoDetailsDialog = value;
  }

  public static void injectDisplaySubscriptionDetailsFragment(SubscriptionDialog instance, DisplaySubscriptionDetailsFragment value) {
    instance.displaySubscriptionDetailsFragment = value;
  }

  public static void injectPopFragment(SubscriptionDialog instance, PopFragment value) {
    instance.popFragment = value;
  }
}
