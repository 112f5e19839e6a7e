package unnamed;

import com.lorbetor.domain.repository.AuthRepository;

import dagger.internal.Preconditions;

/**
 * Provides AuthUseCase from RepositoryModule3.
 */
public final class AuthUseCaseFactory {
  private AuthUseCaseFactory() {
  }

  public static AuthUseCase provide(AuthRepository repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule3.INSTANCE.provideAuthUseCase(repository));
  }
}
