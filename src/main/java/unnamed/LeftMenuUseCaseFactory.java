package unnamed;

import com.lorbetor.domain.repository.LeftMenuRepository;

import dagger.internal.Preconditions;

/**
 * Provides LeftMenuUseCase from RepositoryModule3.
 */
public final class LeftMenuUseCaseFactory {
  private LeftMenuUseCaseFactory() {
  }

  public static LeftMenuUseCase provide(LeftMenuRepository repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule3.INSTANCE.provideLeftMenuUseCase(repository));
  }
}
