/*
 * Sets a SportItemDialog's image loader and alert dialog command by plain field assignment with no
 * null check. The alert command goes into the field named alertDialog.
 */
package unnamed;

import coil.ImageLoader;
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;

/**
 * Sets the @Inject fields of SportItemDialog.
 */
public final class SportDetailDialog_MembersInjector {
  private SportDetailDialog_MembersInjector() {
  }

  public static void injectImageLoader(SportItemDialog instance, ImageLoader value) {
    instance.imageLoader = value;
  }

  public static void injectDisplayAlertDialog(SportItemDialog instance, DisplayAlertDialog value) {
    instance.alertDialog = value;
  }
}
