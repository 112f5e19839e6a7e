package unnamed

import com.lorbetor.domain.repository.SportsRepository
import javax.inject.Inject

/** The sports page: its featured games page by page, and one game's detail with its score. */
class SportsUseCase @Inject constructor(
    private val sportsRepository: SportsRepository
) {
    suspend fun getSports(page: Int): Result<SportModel> = sportsRepository.getSports(page)

    suspend fun getGameDetail(leagueSlug: String, gameId: Int): Result<GameDetail> =
        sportsRepository.getGameDetail(leagueSlug, gameId)
}
