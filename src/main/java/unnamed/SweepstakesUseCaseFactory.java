/*
 * Static provider for SweepstakesGateway that passes the repository and AuthUseCase to
 * UseCaseModule and rejects a null result through Preconditions.
 */
package unnamed;

import com.lorbetor.domain.repository.SweepstakesRepository;

import dagger.internal.Preconditions;

/**
 * Provides SweepstakesGateway from UseCaseModule.
 */
public final class SweepstakesUseCaseFactory {
  private SweepstakesUseCaseFactory() {
  }

  public static SweepstakesGateway provide(SweepstakesRepository repository, AuthUseCase authUseCase) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSweepstakesUseCase(repository, authUseCase));
  }
}
