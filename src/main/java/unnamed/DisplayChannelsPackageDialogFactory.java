package unnamed;

import com.lorbetor.features.epg.navigation.DisplayChannelsPackageDialog;
import com.lorbetor.navigation.base.Navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DisplayChannelsPackageDialogFactory implements Factory<DisplayChannelsPackageDialog> {
  /**
   * This always throws. Callers must go through provide with a Navigator.
   */
  @Override
  public DisplayChannelsPackageDialog get() {
    // Only the static provider method is used.
    throw new UnsupportedOperationException();
  }

  public static DisplayChannelsPackageDialog provide(Navigator navigator) {
    // A null from the module method fails here rather than being injected.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideChannelsPackageDialog(navigator));
  }
}
