/*
 * Static helpers that each set one field of a SubscriptionDetailFragment instance. They set the
 * content-detail, view-all, description-info and alert-dialog commands. Each setter overwrites the
 * field with whatever value it is given.
 */
package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.features.mySubscriptionViewMore.navigation.DisplayMySubscriptionDetailsViewAllFragment;
import com.lorbetor.features.mySubscriptionsDetails.navigation.DisplayDescriptionInfoDialog;
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;

/**
 * Sets the @Inject fields of SubscriptionDetailFragment.
 */
public final class MySubscriptionDetailsFragment_MembersInjector {
  private MySubscriptionDetailsFragment_MembersInjector() {
  }

  public static void injectDisplayContentDetailFragment(SubscriptionDetailFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentDetailFragment = value;
  }

  /**
   * The method name and the field differ: the value goes into displayViewAllFragment.
   */
  public static void injectDisplayMySubscriptionDetailsViewAllFragment(SubscriptionDetailFragment instance, DisplayMySubscriptionDetailsViewAllFragment value) {
    instance.displayViewAllFragment = value;
  }

  /**
   * The description-info dialog command is stored in the field named displayInfoDialog.
   */
  public static void injectDisplayDescriptionInfoDialog(SubscriptionDetailFragment instance, DisplayDescriptionInfoDialog value) {
    instance.displayInfoDialog = value;
  }

  public static void injectDisplayAlertDialog(SubscriptionDetailFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }
}
