/*
 * Builds a RecordingManager by passing the four dependencies to UseCaseModule's
 * provideLorbetorHomeUseCase. Preconditions.checkNotNullFromProvides throws a NullPointerException
 * if that call returns null.
 */
package unnamed;

import com.lorbetor.domain.repository.LorbetorHomeRepository;
import com.lorbetor.domain.repository.SlingRepository;
import com.lorbetor.domain.utils.EpgUtils;

import dagger.internal.Preconditions;

/**
 * Provides RecordingManager from UseCaseModule.
 */
public final class LorbetorHomeUseCaseFactory {
  /**
   * The class has no instances; only provide is used.
   */
  private LorbetorHomeUseCaseFactory() {
  }

  public static RecordingManager provide(LorbetorHomeRepository repository, DeviceChannelsInteractor packagesUseCase, SlingRepository slingRepository, EpgUtils epgUtils) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideLorbetorHomeUseCase(repository, packagesUseCase, slingRepository, epgUtils));
  }
}
