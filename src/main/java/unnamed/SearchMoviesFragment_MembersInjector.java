package unnamed;

import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;

/**
 * Sets the @Inject fields of SearchMoviesFragment.
 */
public final class SearchMoviesFragment_MembersInjector {
  private SearchMoviesFragment_MembersInjector() {
  }

  public static void injectDisplayContentDetailFragment(SearchMoviesFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentDetailFragment = value;
  }
}
