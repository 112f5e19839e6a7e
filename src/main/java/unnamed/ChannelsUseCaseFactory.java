/*
 * Builds a ChannelGuideInteractor by passing all eight dependencies, in the order given, to
 * UseCaseModule.INSTANCE.provideChannelsUseCase and returning what it makes.
 */
package unnamed;

import com.lorbetor.domain.repository.ChannelsRepository;
import com.lorbetor.domain.repository.StreamRepository;
import com.lorbetor.domain.repository.TolkaRepository;
import com.lorbetor.domain.utils.EpgUtils;

import dagger.internal.Preconditions;

/**
 * Provides ChannelGuideInteractor from UseCaseModule.
 */
public final class ChannelsUseCaseFactory {
  private ChannelsUseCaseFactory() {
  }

  public static ChannelGuideInteractor provide(ChannelsRepository channelsRepository, StreamRepository streamRepository, RecordingManager lorbetorHomeUseCase, RecordingUseCase recordingUseCase, DeviceChannelsInteractor packagesUseCase, TolkaRepository tolkaRepository, EpgChannelLoader airTvUseCase, EpgUtils epgUtils) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null interactor.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideChannelsUseCase(channelsRepository, streamRepository, lorbetorHomeUseCase, recordingUseCase, packagesUseCase, tolkaRepository, airTvUseCase, epgUtils));
  }
}
