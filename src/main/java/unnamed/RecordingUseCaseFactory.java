/*
 * Builds RecordingUseCase by passing its four repositories, in the order received, to
 * UseCaseModule's provider; the class holds only this static method.
 */
package unnamed;

import com.lorbetor.domain.repository.ChannelsRepository;
import com.lorbetor.domain.repository.LorbetorHomeRepository;
import com.lorbetor.domain.repository.RecordingRepository;
import com.lorbetor.domain.repository.SlingRepository;

import dagger.internal.Preconditions;

/**
 * Provides RecordingUseCase from UseCaseModule.
 */
public final class RecordingUseCaseFactory {
  private RecordingUseCaseFactory() {
  }

  public static RecordingUseCase provide(RecordingRepository recordingRepository, ChannelsRepository channelsRepository, LorbetorHomeRepository lorbetorHomeRepository, SlingRepository slingRepository) {
    // checkNotNullFromProvides throws NullPointerException if the provider returns null, so
    // callers receive either a value or an exception.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRecordingUseCase(recordingRepository, channelsRepository, lorbetorHomeRepository, slingRepository));
  }
}
