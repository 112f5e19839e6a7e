/*
 * Static provider for SubscriptionsUseCase that hands the repository to UseCaseModule and rejects
 * a null result through Preconditions.
 */
package unnamed;

import com.lorbetor.domain.repository.SubscriptionsRepository;

import dagger.internal.Preconditions;

/**
 * Provides SubscriptionsUseCase from UseCaseModule.
 */
public final class SubscriptionsUseCaseFactory {
  private SubscriptionsUseCaseFactory() {
  }

  public static SubscriptionsUseCase provide(SubscriptionsRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSubscriptionsUseCase(repository));
  }
}
