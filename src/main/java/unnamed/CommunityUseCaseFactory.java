package unnamed;

import com.lorbetor.domain.repository.CommunityRepository;

import dagger.internal.Preconditions;

/**
 * Provides CommunityUseCase from RepositoryModule3.
 */
public final class CommunityUseCaseFactory {
  private CommunityUseCaseFactory() {
  }

  public static CommunityUseCase provide(CommunityRepository repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule3.INSTANCE.provideCommunityUseCase(repository));
  }
}
