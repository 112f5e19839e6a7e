/*
 * One static setter that writes the content-detail navigation command into a ContentListFragment
 * field.
 */
package unnamed;

import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;

/**
 * Sets the @Inject fields of ContentListFragment.
 */
public final class YouBundleItemContentFragment_MembersInjector {
  private YouBundleItemContentFragment_MembersInjector() {
  }

  /**
   * Stores the value as given, replacing any earlier one.
   */
  public static void injectDisplayContentDetailFragment(ContentListFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentDetailFragment = value;
  }
}
