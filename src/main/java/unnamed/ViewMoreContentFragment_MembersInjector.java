package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.navigation.base.PopFragment;
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;

/**
 * Sets the @Inject fields of ViewMoreContentFragment.
 */
public final class ViewMoreContentFragment_MembersInjector {
  private ViewMoreContentFragment_MembersInjector() {
  }

  public static void injectDisplayContentDetailFragment(ViewMoreContentFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentDetailFragment = value;
  }

  public static void injectDisplayAlertDialog(ViewMoreContentFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }

  public static void injectPopFragment(ViewMoreContentFragment instance, PopFragment value) {
    instance.popFragment = value;
  }
}
