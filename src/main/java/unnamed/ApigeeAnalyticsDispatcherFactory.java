/*
 * Builds the Apigee dispatcher around the repository through AnalyticsModule and throws if the
 * module returns null. The class has only this static method and cannot be instantiated.
 */
package unnamed;

import com.lorbetor.analytics.dispatchers.ApigeeAnalyticsDispatcher;
import com.lorbetor.domain.repository.ApigeeRepository;

import dagger.internal.Preconditions;

/**
 * Provides ApigeeAnalyticsDispatcher from AnalyticsModule.
 */
public final class ApigeeAnalyticsDispatcherFactory {
  private ApigeeAnalyticsDispatcherFactory() {
  }

  public static ApigeeAnalyticsDispatcher provide(ApigeeRepository apigeeRepository) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.provideApigeeAnalyticsDispatcher(apigeeRepository));
  }
}
