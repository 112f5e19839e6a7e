/*
 * Passes the context to StartModule.INSTANCE.provideImageLoader on each call and fails fast if it
 * returns null, because a provider must not yield null.
 */
package unnamed;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.Preconditions;

/**
 * Provides ImageLoader from StartModule.
 */
public final class ImageLoaderFactory {
  private ImageLoaderFactory() {
  }

  public static ImageLoader provide(Context context) {
    return Preconditions.checkNotNullFromProvides(StartModule.INSTANCE.provideImageLoader(context));
  }
}
