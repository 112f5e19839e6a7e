package unnamed;

import coil.ImageLoader;
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;

/**
 * Sets the @Inject fields of SportDetailDialog.
 */
public final class SportDetailDialog_MembersInjector {
  private SportDetailDialog_MembersInjector() {
  }

  public static void injectImageLoader(SportDetailDialog instance, ImageLoader value) {
    instance.imageLoader = value;
  }

  public static void injectDisplayAlertDialog(SportDetailDialog instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }
}
