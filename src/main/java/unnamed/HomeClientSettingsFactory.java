/*
 * Creates a new HomeClientSettings around the given context on each call. It fails at once if the
 * result is null, because provider methods must not return null.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Preconditions;

/**
 * Provides HomeClientSettings over the application context.
 */
public final class HomeClientSettingsFactory {
  private HomeClientSettingsFactory() {
  }

  public static HomeClientSettings provide(Context context) {
    return Preconditions.checkNotNullFromProvides(new HomeClientSettings(context));
  }
}
