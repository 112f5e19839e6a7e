/*
 * Fetches an actor by slug together with the app's brand slug and platform, maps it through
 * ActorMapper and wraps the outcome in a Result. HTTP errors go through ErrorMapper, while
 * NoSuchElementException and IOException fail as they are; any other exception, including
 * coroutine cancellation, propagates to the caller.
 */
package unnamed

import com.lorbetor.domain.repository.ActorRepository
import javax.inject.Inject
import remote.manager.AppInfoProvider
import remote.services.ActorsApi
import retrofit2.HttpException
import java.io.IOException

class ActorRepositoryImpl @Inject constructor(
    private val api: ActorsApi,
    private val appInfoProvider: AppInfoProvider,
) : ActorRepository {

    /** An empty answer is a failure: there is no such actor. */
    override suspend fun getActor(actorSlug: String): Result<ActorDetails> = try {
        val actor = api.getActors(appInfoProvider.brandSlug, appInfoProvider.platform, actorSlug)
            ?: throw NoSuchElementException("No actor $actorSlug")
        Result.success(ActorMapper.map(actor))
    } catch (e: HttpException) {
        Result.failure(ErrorMapper.map(e))
    } catch (e: NoSuchElementException) {
        Result.failure(e)
    } catch (e: IOException) {
        Result.failure(e)
    }
}
