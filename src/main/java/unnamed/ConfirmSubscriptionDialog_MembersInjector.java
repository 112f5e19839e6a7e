package unnamed;

import coil.ImageLoader;
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;

/**
 * Sets the @Inject fields of ConfirmSubscriptionDialog.
 */
public final class ConfirmSubscriptionDialog_MembersInjector {
  private ConfirmSubscriptionDialog_MembersInjector() {
  }

  public static void injectImageLoader(ConfirmSubscriptionDialog instance, ImageLoader value) {
    instance.imageLoader = value;
  }

  public static void injectDisplayAlertDialog(ConfirmSubscriptionDialog instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }
}
