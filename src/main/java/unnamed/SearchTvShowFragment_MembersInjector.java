/*
 * Static setter that stores the content-detail navigation command in TvShowsFragment's
 * displayContentDetailFragment field; the private constructor prevents instances.
 */
package unnamed;

import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;

/**
 * Sets the @Inject fields of TvShowsFragment.
 */
public final class SearchTvShowFragment_MembersInjector {
  private SearchTvShowFragment_MembersInjector() {
  }

  public static void injectDisplayContentDetailFragment(TvShowsFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentDetailFragment = value;
  }
}
