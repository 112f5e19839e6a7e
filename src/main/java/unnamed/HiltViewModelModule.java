package unnamed;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class HiltViewModelModule {

  /**
   * Adds BrandViewModel to Hilt's view-model key set. Only the key matters, not the boolean.
   */
  @Provides
  @IntoMap
  @LazyClassKey(BrandViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provideBrandInfoViewModelKey() {
    return true;
  }
}
