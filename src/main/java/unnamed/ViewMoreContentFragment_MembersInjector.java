/*
 * Writes MoreContentFragment's three injected collaborators straight into its fields: the
 * content-detail, alert-dialog and pop-fragment commands. Each setter touches one field only, so
 * their order does not matter.
 */
package unnamed;

import com.lorbetor.features.dialog.navigation.DisplayAlertDialog;
import com.lorbetor.navigation.base.PopFragment;
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;

/**
 * Sets the @Inject fields of MoreContentFragment.
 */
public final class ViewMoreContentFragment_MembersInjector {
  private ViewMoreContentFragment_MembersInjector() {
  }

  public static void injectDisplayContentDetailFragment(MoreContentFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentDetailFragment = value;
  }

  public static void injectDisplayAlertDialog(MoreContentFragment instance, DisplayAlertDialog value) {
    instance.displayAlertDialog = value;
  }

  public static void injectPopFragment(MoreContentFragment instance, PopFragment value) {
    instance.popFragment = value;
  }
}
