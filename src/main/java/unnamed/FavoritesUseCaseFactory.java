package unnamed;

import com.lorbetor.domain.repository.FavoritesRepository;

import dagger.internal.Preconditions;

/**
 * Provides FavoritesInteractor from RepositoryModule3.
 */
public final class FavoritesUseCaseFactory {
  private FavoritesUseCaseFactory() {
  }

  public static FavoritesInteractor provide(FavoritesRepository repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule3.INSTANCE.provideFavoritesUseCase(repository));
  }
}
