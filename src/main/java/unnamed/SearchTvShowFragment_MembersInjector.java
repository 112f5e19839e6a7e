package unnamed;

import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;

/**
 * Sets the @Inject fields of SearchTvShowFragment.
 */
public final class SearchTvShowFragment_MembersInjector {
  private SearchTvShowFragment_MembersInjector() {
  }

  public static void injectDisplayContentDetailFragment(SearchTvShowFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentDetailFragment = value;
  }
}
