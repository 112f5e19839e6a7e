package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.navigation.base.PopFragment;
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;

/**
 * Sets the @Inject fields of MySubscriptionDetailsViewMoreFragment.
 */
public final class MySubscriptionDetailsViewMoreFragment_MembersInjector {
  private MySubscriptionDetailsViewMoreFragment_MembersInjector() {
  }

  public static void injectDisplayAlertDialog(MySubscriptionDetailsViewMoreFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }

  public static void injectPopFragment(MySubscriptionDetailsViewMoreFragment instance, PopFragment value) {
    instance.popFragment = value;
  }

  public static void injectDisplayContentDetailFragment(MySubscriptionDetailsViewMoreFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentDetailFragment = value;
  }
}
