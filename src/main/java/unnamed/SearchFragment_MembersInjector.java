/*
 * Static setters that each write one navigation command into a SearchFragment field. Each call
 * overwrites that field, and the private constructor prevents instances.
 */
package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.features.home.navigation.DisplayHomeFragment;

/**
 * Sets the @Inject fields of SearchFragment.
 */
public final class SearchFragment_MembersInjector {
  private SearchFragment_MembersInjector() {
  }

  public static void injectDisplayHomeFragment(SearchFragment instance, DisplayHomeFragment value) {
    instance.displayHomeFragment = value;
  }

  public static void injectDisplayAlertDialog(SearchFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }
}
