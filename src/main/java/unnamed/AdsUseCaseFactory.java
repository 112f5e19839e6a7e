/*
 * Returns the AdsUseCase that UseCaseModule builds for the repository. If the module returns null,
 * checkNotNullFromProvides throws instead of handing the null on.
 */
package unnamed;

import com.lorbetor.domain.repository.AdsRepository;

import dagger.internal.Preconditions;

/**
 * Provides AdsUseCase from UseCaseModule.
 */
public final class AdsUseCaseFactory {
  private AdsUseCaseFactory() {
  }

  public static AdsUseCase provide(AdsRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAdsUseCase(repository));
  }
}
