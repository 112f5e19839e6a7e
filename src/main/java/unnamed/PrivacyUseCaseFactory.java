package unnamed;

import com.lorbetor.domain.repository.PrivacyRepository;

import dagger.internal.Preconditions;

/**
 * Provides PrivacyUseCase from RepositoryModule3.
 */
public final class PrivacyUseCaseFactory {
  private PrivacyUseCaseFactory() {
  }

  public static PrivacyUseCase provide(PrivacyRepository repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule3.INSTANCE.providePrivacyUseCase(repository));
  }
}
