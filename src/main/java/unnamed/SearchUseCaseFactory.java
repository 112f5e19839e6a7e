/*
 * Builds a SearchUseCase through UseCaseModule's provider method and throws if that method returns
 * null.
 */
package unnamed;

import com.lorbetor.domain.repository.SearchRepository;

import dagger.internal.Preconditions;

/**
 * Provides SearchUseCase from UseCaseModule.
 */
public final class SearchUseCaseFactory {
  private SearchUseCaseFactory() {
  }

  public static SearchUseCase provide(SearchRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSearchUseCase(repository));
  }
}
