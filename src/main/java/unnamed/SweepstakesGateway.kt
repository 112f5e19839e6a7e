/*
 * Forwards sweepstakes queries to the repository. The plan URL is the repository's base URL plus
 * the auth suffix, or just the base URL when the suffix result fails.
 */
package unnamed

import com.lorbetor.domain.repository.SweepstakesRepository
import javax.inject.Inject

class SweepstakesGateway @Inject constructor(
    private val sweepstakesRepository: SweepstakesRepository,
    private val authUseCase: AuthUseCase,
){

    suspend fun canShow(): Result<Boolean> = sweepstakesRepository.canShow()

    fun getPlanUrl() = sweepstakesRepository.getBaseUrl() + authUseCase.urlSuffix().getOrDefault("")

    suspend fun startedPlaying() = sweepstakesRepository.startedPlaying()
}

/** The name the graph gives this use case. */
typealias SweepstakesUseCase = SweepstakesGateway
