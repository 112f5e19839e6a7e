/*
 * Returns the Clock made by AnalyticsModule.provideClock, and throws a NullPointerException if
 * that call gives null.
 */
package unnamed;

import com.lorbetor.core.clock.Clock;

import dagger.internal.Preconditions;

/**
 * Provides Clock from AnalyticsModule.
 */
public final class ClockFactory {
  private ClockFactory() {
  }

  public static Clock provide() {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.provideClock());
  }
}
