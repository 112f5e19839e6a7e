/*
 * Builds the app analytics dispatcher from the context and app info through AnalyticsModule and
 * throws if the module returns null. The class has only this static method and cannot be
 * instantiated.
 */
package unnamed;

import android.content.Context;

import com.lorbetor.analytics.dispatchers.AppAnalyticsDispatcher;

import dagger.internal.Preconditions;

import remote.manager.AppInfoProvider;

/**
 * Provides AppAnalyticsDispatcher from AnalyticsModule.
 */
public final class AppAnalyticsDispatcherFactory {
  private AppAnalyticsDispatcherFactory() {
  }

  public static AppAnalyticsDispatcher provide(Context context, AppInfoProvider appInfoProvider) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.provideAppAnalyticsDispatcher(context, appInfoProvider));
  }
}
