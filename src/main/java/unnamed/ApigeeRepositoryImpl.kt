/*
 * Posts one event to the events path from ApigeeConfig and wraps the outcome in a Result. HTTP
 * errors are converted by ErrorMapper, IOExceptions are returned as they are, and any other
 * exception propagates to the caller.
 */
package unnamed

import com.lorbetor.domain.repository.ApigeeRepository
import java.io.IOException
import javax.inject.Inject
import remote.services.ApigeeApi
import retrofit2.HttpException

class ApigeeRepositoryImpl @Inject constructor(
    private val api: ApigeeApi,
    private val config: ApigeeConfig,
) : ApigeeRepository {

    override suspend fun sendEvent(eventData: EventData): Result<Unit> = try {
        Result.success(api.sendEventData(config.eventsPath, eventData.toApiEventData()))
    } catch (e: HttpException) {
        Result.failure(ErrorMapper.map(e))
    } catch (e: IOException) {
        Result.failure(e)
    }
}
