package unnamed;

import com.lorbetor.domain.repository.SubscriptionsRepository;

import dagger.internal.Preconditions;

/**
 * Provides SubscriptionsUseCase from RepositoryModule3.
 */
public final class SubscriptionsUseCaseFactory {
  private SubscriptionsUseCaseFactory() {
  }

  public static SubscriptionsUseCase provide(SubscriptionsRepository repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule3.INSTANCE.provideSubscriptionsUseCase(repository));
  }
}
