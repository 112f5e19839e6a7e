package unnamed;

import com.lorbetor.domain.repository.AuthRepository;

import dagger.internal.Preconditions;

/**
 * Provides SignInUseCase from RepositoryModule3.
 */
public final class SignInUseCaseFactory {
  private SignInUseCaseFactory() {
  }

  public static SignInUseCase provide(AuthRepository repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule3.INSTANCE.provideAuthSessionUseCase(repository));
  }
}
