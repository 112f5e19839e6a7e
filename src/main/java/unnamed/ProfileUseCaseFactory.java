package unnamed;

import com.lorbetor.domain.repository.ProfileRepository;

import dagger.internal.Preconditions;

/**
 * Provides ProfileUseCase from RepositoryModule3.
 */
public final class ProfileUseCaseFactory {
  private ProfileUseCaseFactory() {
  }

  public static ProfileUseCase provide(ProfileRepository repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule3.INSTANCE.provideProfileUseCase(repository));
  }
}
