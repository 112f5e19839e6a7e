/*
 * Static provider that asks the UseCaseModule singleton for a SignInUseCase built from the
 * repository.
 */
package unnamed;

import com.lorbetor.domain.repository.AuthRepository;

import dagger.internal.Preconditions;

/**
 * Provides SignInUseCase from UseCaseModule.
 */
public final class SignInUseCaseFactory {
  private SignInUseCaseFactory() {
  }

  public static SignInUseCase provide(AuthRepository repository) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAuthSessionUseCase(repository));
  }
}
