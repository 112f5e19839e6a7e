/*
 * Calls UseCaseModule's singleton provider, so each call builds a new VidgoUseCase;
 * checkNotNullFromProvides throws if the provider returns null.
 */
package unnamed;

import com.lorbetor.domain.repository.VidgoRepository;

import dagger.internal.Preconditions;

/**
 * Provides VidgoUseCase from UseCaseModule.
 */
public final class VidgoUseCaseFactory {
  private VidgoUseCaseFactory() {
  }

  public static VidgoUseCase provide(VidgoRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideVidgoUseCase(repository));
  }
}
