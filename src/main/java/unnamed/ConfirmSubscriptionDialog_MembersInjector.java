/*
 * Writes an ImageLoader and a DisplayAlertDialog into PackageDetailFragment's fields, one static
 * method per field.
 */
package unnamed;

import coil.ImageLoader;
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;

/**
 * Sets the @Inject fields of PackageDetailFragment.
 */
public final class ConfirmSubscriptionDialog_MembersInjector {
  private ConfirmSubscriptionDialog_MembersInjector() {
  }

  /**
   * Each method is a plain assignment, so a later call replaces the earlier value.
   */
  public static void injectImageLoader(PackageDetailFragment instance, ImageLoader value) {
    instance.imageLoader = value;
  }

  public static void injectDisplayAlertDialog(PackageDetailFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }
}
