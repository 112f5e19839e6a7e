/*
 * Builds PlayerAnalytics by passing the channel guide interactor, analytics, clock and coroutine
 * scope to AnalyticsModule's provider.
 */
package unnamed;

import com.lorbetor.analytics.Analytics;
import com.lorbetor.core.clock.Clock;
import com.lorbetor.uiLogic.analytics.PlayerAnalytics;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;

/**
 * Provides PlayerAnalytics from AnalyticsModule.
 */
public final class PlayerAnalyticsFactory {
  private PlayerAnalyticsFactory() {
  }

  public static PlayerAnalytics provide(ChannelGuideInteractor channelsUseCase, Analytics analytics, Clock clock, CoroutineScope coroutineScope) {
    // Unlike the UseCaseModule factories, this calls the provider without INSTANCE; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.providePlayerAnalytics(channelsUseCase, analytics, clock, coroutineScope));
  }
}
