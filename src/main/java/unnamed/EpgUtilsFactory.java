package unnamed;

import android.content.Context;

import com.lorbetor.domain.utils.EpgUtils;

import dagger.internal.Preconditions;

/**
 * Provides EpgUtils: the app's EpgUtilsImpl over the application context.
 */
public final class EpgUtilsFactory {
  private EpgUtilsFactory() {
  }

  public static EpgUtils provide(Context context) {
    return Preconditions.checkNotNullFromProvides(new EpgUtilsImpl(context));
  }
}
