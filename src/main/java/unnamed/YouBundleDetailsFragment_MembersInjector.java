package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.features.youbundle.details.navigation.DisplayYouBundleCreateAccountDialog;
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;

/**
 * Sets the @Inject fields of YouBundleDetailsFragment.
 */
public final class YouBundleDetailsFragment_MembersInjector {
  private YouBundleDetailsFragment_MembersInjector() {
  }

  public static void injectDisplayYouBundleCreateAccountDialog(YouBundleDetailsFragment instance, DisplayYouBundleCreateAccountDialog value) {
    instance.displayYouBundleCreateAccountDialog = value;
  }

  public static void injectDisplayContentDetailFragment(YouBundleDetailsFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentDetailFragment = value;
  }

  public static void injectDisplayAlertDialog(YouBundleDetailsFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }
}
