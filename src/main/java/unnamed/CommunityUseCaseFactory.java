/*
 * Gets a CommunityUseCase from UseCaseModule for the given repository, throwing a
 * NullPointerException if the module returns null.
 */
package unnamed;

import com.lorbetor.domain.repository.CommunityRepository;

import dagger.internal.Preconditions;

/**
 * Provides CommunityUseCase from UseCaseModule.
 */
public final class CommunityUseCaseFactory {
  private CommunityUseCaseFactory() {
  }

  public static CommunityUseCase provide(CommunityRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideCommunityUseCase(repository));
  }
}
