/*
 * Builds PrivacyUseCase from UseCaseModule's provider, given the repository; a null result throws
 * NullPointerException rather than being returned.
 */
package unnamed;

import com.lorbetor.domain.repository.PrivacyRepository;

import dagger.internal.Preconditions;

/**
 * Provides PrivacyUseCase from UseCaseModule.
 */
public final class PrivacyUseCaseFactory {
  private PrivacyUseCaseFactory() {
  }

  public static PrivacyUseCase provide(PrivacyRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providePrivacyUseCase(repository));
  }
}
