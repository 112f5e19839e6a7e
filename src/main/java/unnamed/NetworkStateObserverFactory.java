/*
 * Returns AppModule's provideStorage result for the context, a MediaSourceFactory, calling the
 * module on each request and throwing on null.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Preconditions;

/**
 * Provides MediaSourceFactory from AppModule.
 */
public final class NetworkStateObserverFactory {
  private NetworkStateObserverFactory() {
  }

  public static MediaSourceFactory provide(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStorage(context));
  }
}
