/*
 * Returns the AuthUseCase that UseCaseModule builds for the repository. If the module returns
 * null, checkNotNullFromProvides throws instead of passing it on.
 */
package unnamed;

import com.lorbetor.domain.repository.AuthRepository;

import dagger.internal.Preconditions;

/**
 * Provides AuthUseCase from UseCaseModule.
 */
public final class AuthUseCaseFactory {
  private AuthUseCaseFactory() {
  }

  public static AuthUseCase provide(AuthRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAuthUseCase(repository));
  }
}
