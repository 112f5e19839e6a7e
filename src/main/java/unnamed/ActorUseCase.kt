package unnamed

import com.lorbetor.domain.repository.ActorRepository
import javax.inject.Inject

/** An actor's page: details and filmography by the actor's slug. */
class ActorUseCase @Inject constructor(
    private val actorRepository: ActorRepository
) {
    suspend fun getActor(actorSlug: String): Result<ActorDetails> = actorRepository.getActor(actorSlug)
}
