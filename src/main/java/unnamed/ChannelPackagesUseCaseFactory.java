/*
 * A static provider that delegates to UseCaseModule's providePackagesUseCase. If that returns
 * null, checkNotNullFromProvides fails with a NullPointerException, as Dagger requires of provides
 * methods.
 */
package unnamed;

import com.lorbetor.domain.repository.ChannelsRepository;

import dagger.internal.Preconditions;

/**
 * Provides DeviceChannelsInteractor from UseCaseModule.
 */
public final class ChannelPackagesUseCaseFactory {
  private ChannelPackagesUseCaseFactory() {
  }

  public static DeviceChannelsInteractor provide(ChannelsRepository repository, NearbyDevicesLoader getNearbyDevicesUseCase) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providePackagesUseCase(repository, getNearbyDevicesUseCase));
  }
}
