package unnamed;

import com.lorbetor.domain.repository.VidgoRepository;

import dagger.internal.Preconditions;

/**
 * Provides AuthUseCase2 from RepositoryModule3.
 */
public final class VidgoUseCaseFactory {
  private VidgoUseCaseFactory() {
  }

  public static AuthUseCase2 provide(VidgoRepository repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule3.INSTANCE.provideVidgoUseCase(repository));
  }
}
