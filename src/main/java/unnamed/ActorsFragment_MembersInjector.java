/*
 * Each static method writes one value straight into a field of the given ActorDetailFragment:
 * popFragment, and displayContentFragment for the DisplayContentDetailFragment value. The fields
 * must therefore be visible to this package; the methods do nothing else.
 */
package unnamed;

import com.lorbetor.navigation.base.PopFragment;
import com.lorbetor.navigation.sharedCommands.DisplayContentDetailFragment;

/**
 * Sets the @Inject fields of ActorDetailFragment.
 */
public final class ActorsFragment_MembersInjector {
  private ActorsFragment_MembersInjector() {
  }

  public static void injectPopFragment(ActorDetailFragment instance, PopFragment value) {
    instance.popFragment = value;
  }

  public static void injectDisplayContentDetailFragment(ActorDetailFragment instance, DisplayContentDetailFragment value) {
    instance.displayContentFragment = value;
  }
}
