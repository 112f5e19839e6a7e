/*
 * Assigns HomeFragment's three navigation fields from injected values, with one static setter per
 * field. Each setter writes the field directly, so the fields must be visible from this package,
 * and the setters can run in any order.
 */
package unnamed;

import com.lorbetor.features.closedCaptions.navigation.DisplayCloseCaptionsDialog;
import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.features.epg.navigation.DisplayEpgFragment;
import com.lorbetor.features.home.HomeFragment;

/**
 * Sets the @Inject fields of HomeFragment.
 */
public final class HomeFragment_MembersInjector {
  private HomeFragment_MembersInjector() {
  }

  public static void injectDisplayEpgFragment(HomeFragment instance, DisplayEpgFragment value) {
    instance.displayEpgFragment = value;
  }

  public static void injectDisplayCloseCaptionsDialog(HomeFragment instance, DisplayCloseCaptionsDialog value) {
    instance.displayCloseCaptionsDialog = value;
  }

  public static void injectDisplayAlertDialog(HomeFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }
}
