package unnamed;

import com.lorbetor.domain.repository.ChannelsRepository;

import dagger.internal.Preconditions;

/**
 * Provides DeviceChannelsInteractor from RepositoryModule3.
 */
public final class ChannelPackagesUseCaseFactory {
  private ChannelPackagesUseCaseFactory() {
  }

  public static DeviceChannelsInteractor provide(ChannelsRepository repository, NearbyDevicesLoader getNearbyDevicesUseCase) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule3.INSTANCE.providePackagesUseCase(repository, getNearbyDevicesUseCase));
  }
}
