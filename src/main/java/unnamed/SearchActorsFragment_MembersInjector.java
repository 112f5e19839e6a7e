/*
 * A single static setter that writes the actors navigation command into an ActorsFragment's
 * displayActorsFragment field, with no null check.
 */
package unnamed;

import com.lorbetor.features.actors.navigation.DisplayActorsFragment;

/**
 * Sets the @Inject fields of ActorsFragment.
 */
public final class SearchActorsFragment_MembersInjector {
  private SearchActorsFragment_MembersInjector() {
  }

  public static void injectDisplayActorsFragment(ActorsFragment instance, DisplayActorsFragment value) {
    instance.displayActorsFragment = value;
  }
}
