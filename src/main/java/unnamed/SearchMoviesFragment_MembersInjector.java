/*
 * Static setter that stores the content-detail navigation command in MoviesFragment's
 * displayContentFragment field; the private constructor prevents instances.
 */
package unnamed;

import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;

/**
 * Sets the @Inject fields of MoviesFragment.
 */
public final class SearchMoviesFragment_MembersInjector {
  private SearchMoviesFragment_MembersInjector() {
  }

  public static void injectDisplayContentDetailFragment(MoviesFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentFragment = value;
  }
}
