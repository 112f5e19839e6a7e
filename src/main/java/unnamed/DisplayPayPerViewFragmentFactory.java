package unnamed;

import com.lorbetor.navigation.base.Navigator;
import com.lorbetor.navigation.sharedCommands.DisplayPayPerViewFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DisplayPayPerViewFragmentFactory implements Factory<DisplayPayPerViewFragment> {
  /**
   * This always throws. Callers must go through provide with a Navigator.
   */
  @Override
  public DisplayPayPerViewFragment get() {
    // Only the static provider method is used.
    throw new UnsupportedOperationException();
  }

  public static DisplayPayPerViewFragment provide(Navigator navigator) {
    // A null from the module method fails here rather than being injected.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.providePayPerViewFragment(navigator));
  }
}
