package unnamed;

import com.lorbetor.domain.repository.VidgoRepository;

import dagger.internal.Preconditions;

/**
 * Provides VidgoUseCase from RepositoryModule3.
 */
public final class VidgoUseCaseFactory {
  private VidgoUseCaseFactory() {
  }

  public static VidgoUseCase provide(VidgoRepository repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule3.INSTANCE.provideVidgoUseCase(repository));
  }
}
