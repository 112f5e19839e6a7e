/*
 * Builds StreamUseCase by forwarding all six dependencies to UseCaseModule's provider and refusing
 * a null result; the class holds only this static method.
 */
package unnamed;

import com.lorbetor.domain.repository.ContentRepository;
import com.lorbetor.domain.repository.DAIParamsProvider;
import com.lorbetor.domain.repository.VidgoRepository;

import dagger.internal.Preconditions;

/**
 * Provides StreamUseCase from UseCaseModule.
 */
public final class PlaybackUseCaseFactory {
  private PlaybackUseCaseFactory() {
  }

  public static StreamUseCase provide(VidgoRepository vidgoRepository, ChannelGuideInteractor channelsUseCase, DeviceChannelsInteractor packagesUseCase, RecordingUseCase recordingUseCase, ContentRepository contentRepository, DAIParamsProvider daiParamsProvider) {
    // checkNotNullFromProvides throws NullPointerException when the provider returns null, so the
    // caller gets either a non-null value or an exception.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideStreamUseCase(vidgoRepository, channelsUseCase, packagesUseCase, recordingUseCase, contentRepository, daiParamsProvider));
  }
}
