/*
 * A static entry point that gets LeftMenuUseCase from UseCaseModule's single instance. It throws
 * NullPointerException if that provider returns null.
 */
package unnamed;

import com.lorbetor.domain.repository.LeftMenuRepository;

import dagger.internal.Preconditions;

/**
 * Provides LeftMenuUseCase from UseCaseModule.
 */
public final class LeftMenuUseCaseFactory {
  private LeftMenuUseCaseFactory() {
  }

  public static LeftMenuUseCase provide(LeftMenuRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideLeftMenuUseCase(repository));
  }
}
