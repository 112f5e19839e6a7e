package unnamed;

import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;

/**
 * Sets the @Inject fields of YouBundleItemContentFragment.
 */
public final class YouBundleItemContentFragment_MembersInjector {
  private YouBundleItemContentFragment_MembersInjector() {
  }

  public static void injectDisplayContentDetailFragment(YouBundleItemContentFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentDetailFragment = value;
  }
}
