package unnamed;

import com.lorbetor.domain.repository.AdsRepository;

import dagger.internal.Preconditions;

/**
 * Provides AdsUseCase from RepositoryModule3.
 */
public final class AdsUseCaseFactory {
  private AdsUseCaseFactory() {
  }

  public static AdsUseCase provide(AdsRepository repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule3.INSTANCE.provideAdsUseCase(repository));
  }
}
