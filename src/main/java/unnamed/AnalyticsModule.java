/*
 * Hilt module installed in the singleton component. Its static providers build one instance each
 * of Analytics, the Apigee and app dispatchers, the player analytics and the clock. Analytics
 * needs both dispatchers, so Hilt builds them first. The player analytics needs Analytics and the
 * clock as well as a channel guide interactor and a coroutine scope provided elsewhere.
 */
package unnamed;

import android.content.Context;

import com.lorbetor.analytics.Analytics;
import com.lorbetor.analytics.dispatchers.ApigeeAnalyticsDispatcher;
import com.lorbetor.analytics.dispatchers.AppAnalyticsDispatcher;
import com.lorbetor.core.clock.Clock;
import com.lorbetor.domain.repository.ApigeeRepository;
import com.lorbetor.uiLogic.analytics.PlayerAnalytics;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineScope;

import remote.manager.AppInfoProvider;

/**
 * The analytics objects: Analytics over its two dispatchers, the dispatchers, the player's watch
 * tracker and the clock it reads.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class AnalyticsModule {
  private AnalyticsModule() {
  }

  @Provides
  @Singleton
  public static Analytics provideAnalytics(ApigeeAnalyticsDispatcher apigeeDispatcher,
      AppAnalyticsDispatcher appDispatcher) {
    return new Analytics(apigeeDispatcher, appDispatcher);
  }

  @Provides
  @Singleton
  public static ApigeeAnalyticsDispatcher provideApigeeAnalyticsDispatcher(ApigeeRepository apigeeRepository) {
    return new ApigeeAnalyticsDispatcher(apigeeRepository);
  }

  @Provides
  @Singleton
  public static AppAnalyticsDispatcher provideAppAnalyticsDispatcher(@ApplicationContext Context context, AppInfoProvider appInfoProvider) {
    return new AppAnalyticsDispatcher(context, appInfoProvider);
  }

  @Provides
  @Singleton
  public static PlayerAnalytics providePlayerAnalytics(ChannelGuideInteractor channelsUseCase, Analytics analytics,
      Clock clock, CoroutineScope coroutineScope) {
    // Any injection of PlayerAnalytics gets this single ChannelWatchTracker.
    return new ChannelWatchTracker(channelsUseCase, analytics, clock, coroutineScope);
  }

  @Provides
  @Singleton
  public static Clock provideClock() {
    // WallClock is the only Clock this module binds, and the watch tracker reads it.
    return new WallClock();
  }
}
