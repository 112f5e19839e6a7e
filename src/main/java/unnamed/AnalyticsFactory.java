/*
 * Static entry point that builds Analytics from its two dispatchers through
 * AnalyticsModule.provideAnalytics and throws if that returns null. The private constructor keeps
 * the class from being instantiated.
 */
package unnamed;

import com.lorbetor.analytics.Analytics;
import com.lorbetor.analytics.dispatchers.ApigeeAnalyticsDispatcher;
import com.lorbetor.analytics.dispatchers.AppAnalyticsDispatcher;

import dagger.internal.Preconditions;

/**
 * Provides Analytics from AnalyticsModule.
 */
public final class AnalyticsFactory {
  private AnalyticsFactory() {
  }

  public static Analytics provide(ApigeeAnalyticsDispatcher apigeeDispatcher, AppAnalyticsDispatcher appDispatcher) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.provideAnalytics(apigeeDispatcher, appDispatcher));
  }
}
