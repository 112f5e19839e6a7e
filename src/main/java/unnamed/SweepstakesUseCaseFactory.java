package unnamed;

import com.lorbetor.domain.repository.SweepstakesRepository;

import dagger.internal.Preconditions;

/**
 * Provides SweepstakesGateway from RepositoryModule3.
 */
public final class SweepstakesUseCaseFactory {
  private SweepstakesUseCaseFactory() {
  }

  public static SweepstakesGateway provide(SweepstakesRepository repository, AuthUseCase authUseCase) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule3.INSTANCE.provideSweepstakesUseCase(repository, authUseCase));
  }
}
