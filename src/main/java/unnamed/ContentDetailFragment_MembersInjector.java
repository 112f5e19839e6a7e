/*
 * Holds one static setter per injected field of ContentDetailFragment; each setter only assigns
 * its value to that field. The fields are lateinit, so on a fragment where these setters have not
 * run, the first click or event that reaches a navigation command throws. No setter reads another
 * field, so they can run in any order.
 */
package unnamed;

import com.lorbetor.features.actors.navigation.DisplayActorsFragment;
import com.lorbetor.features.myFavorites.navigation.DisplayRemoveFavoriteDialog;
import com.lorbetor.features.mySubscriptionsDetails.navigation.DisplayDescriptionInfoDialog;
import com.lorbetor.features.subscription.navigation.DisplaySubscriptionDialog;
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;
import com.lorbetor.navigation.sharedCommands.DisplayContentPlayerFragment;
import com.lorbetor.navigation.sharedCommands.DisplayWebSourceFragment;

/**
 * Sets the @Inject fields of ContentDetailFragment.
 */
public final class ContentDetailFragment_MembersInjector {
  /**
   * The private constructor leaves only the static methods usable; nothing outside can create an
   * instance.
   */
  private ContentDetailFragment_MembersInjector() {
  }

  public static void injectDisplayContentPlayerFragment(ContentDetailFragment instance, DisplayContentPlayerFragment value) {
    instance.displayContentPlayerFragment = value;
  }

  public static void injectDisplayContentDetailFragment(ContentDetailFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentDetailFragment = value;
  }

  public static void injectDisplayWebSourceFragment(ContentDetailFragment instance, DisplayWebSourceFragment value) {
    instance.displayWebSourceFragment = value;
  }

  public static void injectDisplayActorsFragment(ContentDetailFragment instance, DisplayActorsFragment value) {
    instance.displayActorsFragment = value;
  }

  public static void injectDisplayRemoveFavoriteDialog(ContentDetailFragment instance, DisplayRemoveFavoriteDialog value) {
    instance.displayRemoveFavoriteDialog = value;
  }

  public static void injectDisplayDescriptionInfoDialog(ContentDetailFragment instance, DisplayDescriptionInfoDialog value) {
    instance.displayDescriptionInfoDialog = value;
  }

  public static void injectDisplaySubscriptionDialog(ContentDetailFragment instance, DisplaySubscriptionDialog value) {
    instance.displaySubscriptionDialog = value;
  }
}
