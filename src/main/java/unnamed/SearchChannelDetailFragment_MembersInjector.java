/*
 * Static setters that write the alert-dialog and home-screen navigation commands into a
 * SearchChannelDetailFragment's fields. Each assigns its value as given, without checks, and the
 * two can run in either order.
 */
package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.features.home.navigation.DisplayHomeFragment;

/**
 * Sets the @Inject fields of SearchChannelDetailFragment.
 */
public final class SearchChannelDetailFragment_MembersInjector {
  private SearchChannelDetailFragment_MembersInjector() {
  }

  public static void injectDisplayAlertDialog(SearchChannelDetailFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }

  public static void injectDisplayHomeFragment(SearchChannelDetailFragment instance, DisplayHomeFragment value) {
    instance.displayHomeFragment = value;
  }
}
