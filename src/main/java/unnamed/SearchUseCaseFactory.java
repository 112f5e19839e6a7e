package unnamed;

import com.lorbetor.domain.repository.SearchRepository;

import dagger.internal.Preconditions;

/**
 * Provides SearchUseCase from RepositoryModule3.
 */
public final class SearchUseCaseFactory {
  private SearchUseCaseFactory() {
  }

  public static SearchUseCase provide(SearchRepository repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule3.INSTANCE.provideSearchUseCase(repository));
  }
}
