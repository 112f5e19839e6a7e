package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.features.mySubscriptionViewMore.navigation.DisplayMySubscriptionDetailsViewAllFragment;
import com.lorbetor.features.mySubscriptionsDetails.navigation.DisplayDescriptionInfoDialog;
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;

/**
 * Sets the @Inject fields of MySubscriptionDetailsFragment.
 */
public final class MySubscriptionDetailsFragment_MembersInjector {
  private MySubscriptionDetailsFragment_MembersInjector() {
  }

  public static void injectDisplayContentDetailFragment(MySubscriptionDetailsFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentDetailFragment = value;
  }

  public static void injectDisplayMySubscriptionDetailsViewAllFragment(MySubscriptionDetailsFragment instance, DisplayMySubscriptionDetailsViewAllFragment value) {
    instance.displayMySubscriptionDetailsViewAllFragment = value;
  }

  public static void injectDisplayDescriptionInfoDialog(MySubscriptionDetailsFragment instance, DisplayDescriptionInfoDialog value) {
    instance.displayDescriptionInfoDialog = value;
  }

  public static void injectDisplayAlertDialog(MySubscriptionDetailsFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }
}
