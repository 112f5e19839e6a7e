/*
 * Static setter the DI graph uses to fill an already built MySubscriptionsFragment's
 * dialog-opening field.
 */
package unnamed;

import com.lorbetor.features.mySubscriptions.navigation.DisplayMySubscriptionMoreInfoDialog;

/**
 * Sets the @Inject fields of MySubscriptionsFragment.
 */
public final class MySubscriptionsFragment_MembersInjector {
  private MySubscriptionsFragment_MembersInjector() {
  }

  public static void injectDisplayMySubscriptionMoreInfoDialog(MySubscriptionsFragment instance, DisplayMySubscriptionMoreInfoDialog value) {
    // Direct field write; a repeated call replaces the earlier value.
    instance.displayMoreInfoDialog = value;
  }
}
