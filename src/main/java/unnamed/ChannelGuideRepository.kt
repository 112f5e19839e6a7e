/*
 * Periodically loads the channel guide: after waiting startAfter milliseconds it reads the
 * selected package slug, loads categories and channels for it, emits them as one pair and then
 * sleeps refreshRate before repeating. The loop runs on the IO dispatcher and ends only when the
 * collector cancels or a call throws.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.lorbetor.core.utils.DispatcherProvider
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@StabilityInferred(parameters = 0)
class ChannelGuideRepository @Inject constructor(
    private val refreshRate: Long = 5.minutes.inWholeMilliseconds,
    private val channelsUseCase: ChannelGuideInteractor,
    private val packagesUseCase: DeviceChannelsInteractor,
    private val dispatcherProvider: DispatcherProvider
) {
    fun observeChannels(startAfter: Long): Flow<Pair<List<Category>, List<Channel>>> = flow {
        delay(startAfter)
        while (true) {
            // If the selected package can't be read, the LORBETOR slug is used.
            val selectedPackage = packagesUseCase.getSelectedPackageSlug().getOrElse {
                Brand.LORBETOR.slug
            }
            val (categories, channels) = channelsUseCase.loadCategoriesAndChannels(selectedPackage)
            emit(categories to channels)
            // With the default refreshRate of 5 minutes, emissions come 300000 ms apart, counted
            // from the end of each emit.
            delay(refreshRate)
        }
    }
        .flowOn(dispatcherProvider.io())
}
