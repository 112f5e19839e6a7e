package unnamed;

import com.lorbetor.domain.repository.ContentRepository;

import dagger.internal.Preconditions;

/**
 * Provides ContentUseCase from RepositoryModule3.
 */
public final class ContentUseCaseFactory {
  private ContentUseCaseFactory() {
  }

  public static ContentUseCase provide(ContentRepository contentRepository, StreamUseCase streamUseCase) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule3.INSTANCE.provideContentUseCase(contentRepository, streamUseCase));
  }
}
