package unnamed;

import com.lorbetor.domain.repository.PayPerViewRepository;

import dagger.internal.Preconditions;

/**
 * Provides PpvPageFetcher from RepositoryModule3.
 */
public final class PayPerViewUseCaseFactory {
  private PayPerViewUseCaseFactory() {
  }

  public static PpvPageFetcher provide(PayPerViewRepository repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule3.INSTANCE.providePayPerViewUseCase(repository));
  }
}
