/*
 * Sets the four navigation-command fields of a PayPerViewFragment, with one static method per
 * field, each assigning the given value directly to its field.
 */
package unnamed;

import com.lorbetor.features.contentInfoPlayer.navigation.DisplayContentInfoPlayerFragment;
import com.lorbetor.features.home.navigation.DisplayHomeFragment;
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;
import com.lorbetor.navigation.sharedCommands.DisplayViewMoreContentFragment;

/**
 * Sets the @Inject fields of PayPerViewFragment.
 */
public final class PayPerViewFragment_MembersInjector {
  /**
   * Private, so only the static methods are used.
   */
  private PayPerViewFragment_MembersInjector() {
  }

  /**
   * Has no null check, so a null value is stored as it is.
   */
  public static void injectDisplayContentDetailFragment(PayPerViewFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentDetailFragment = value;
  }

  public static void injectDisplayViewMoreContentFragment(PayPerViewFragment instance, DisplayViewMoreContentFragment value) {
    instance.displayViewMoreContentFragment = value;
  }

  /**
   * Writes displayInfoPlayerFragment, a field whose name differs from the method's.
   */
  public static void injectDisplayContentInfoPlayerFragment(PayPerViewFragment instance, DisplayContentInfoPlayerFragment value) {
    instance.displayInfoPlayerFragment = value;
  }

  public static void injectDisplayHomeFragment(PayPerViewFragment instance, DisplayHomeFragment value) {
    instance.displayHomeFragment = value;
  }
}
