/*
 * Builds the page fetcher by passing the repository to UseCaseModule, and throws if that provider
 * returns null.
 */
package unnamed;

import com.lorbetor.domain.repository.PayPerViewRepository;

import dagger.internal.Preconditions;

/**
 * Provides PpvPageFetcher from UseCaseModule.
 */
public final class PayPerViewUseCaseFactory {
  private PayPerViewUseCaseFactory() {
  }

  public static PpvPageFetcher provide(PayPerViewRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providePayPerViewUseCase(repository));
  }
}
