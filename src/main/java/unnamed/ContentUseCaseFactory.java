/*
 * Hands out the ContentUseCase that UseCaseModule builds from the given repository and stream use
 * case, and throws NullPointerException if the module returns null.
 */
package unnamed;

import com.lorbetor.domain.repository.ContentRepository;

import dagger.internal.Preconditions;

/**
 * Provides ContentUseCase from UseCaseModule.
 */
public final class ContentUseCaseFactory {
  private ContentUseCaseFactory() {
  }

  public static ContentUseCase provide(ContentRepository contentRepository, StreamUseCase streamUseCase) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideContentUseCase(contentRepository, streamUseCase));
  }
}
