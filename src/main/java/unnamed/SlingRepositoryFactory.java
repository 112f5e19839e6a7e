/*
 * Static provider that passes its six dependencies to
 * RepositoryModule.INSTANCE.provideSlingRepository and returns the SlingRepository it builds, and
 * fails through Dagger's Preconditions if that result is null.
 */
package unnamed;

import com.lorbetor.domain.repository.SlingRepository;

import dagger.internal.Preconditions;

import local.ChannelsLocalDataSource;
import local.SlingLocalDataSource;

import remote.services.ChannelsApi;

/**
 * Provides SlingRepository from RepositoryModule.
 */
public final class SlingRepositoryFactory {
  private SlingRepositoryFactory() {
  }

  /**
   * Each argument is forwarded unchanged and in the same order to provideSlingRepository.
   */
  public static SlingRepository provide(SlingChannelsManager clientProvider,
      ChannelsLocalDataSource channelsLocalDataSource, SlingLocalDataSource slingLocalDataSource,
      SlingSetupUseCase slingDvr, SlingSessionManager slingClient, ChannelsApi channelsApi) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSlingRepository(clientProvider,
        channelsLocalDataSource, slingLocalDataSource, slingDvr, slingClient, channelsApi));
  }
}
