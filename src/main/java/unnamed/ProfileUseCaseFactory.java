/*
 * Builds ProfileUseCase from UseCaseModule's provider, given the profile repository; a null result
 * throws NullPointerException instead of reaching the caller.
 */
package unnamed;

import com.lorbetor.domain.repository.ProfileRepository;

import dagger.internal.Preconditions;

/**
 * Provides ProfileUseCase from UseCaseModule.
 */
public final class ProfileUseCaseFactory {
  private ProfileUseCaseFactory() {
  }

  public static ProfileUseCase provide(ProfileRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideProfileUseCase(repository));
  }
}
