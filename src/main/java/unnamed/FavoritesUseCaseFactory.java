/*
 * Hands out the favorites use case built by UseCaseModule, and fails fast if that module yields
 * null.
 */
package unnamed;

import com.lorbetor.domain.repository.FavoritesRepository;

import dagger.internal.Preconditions;

/**
 * Provides FavoritesInteractor from UseCaseModule.
 */
public final class FavoritesUseCaseFactory {
  private FavoritesUseCaseFactory() {
  }

  public static FavoritesInteractor provide(FavoritesRepository repository) {
    // Throws a NullPointerException when provideFavoritesUseCase returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideFavoritesUseCase(repository));
  }
}
