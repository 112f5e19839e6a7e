/*
 * Fetches the community through the injected CommunityRepository and returns its Result unchanged,
 * so any failure reaches the caller as is.
 */
package unnamed

import com.lorbetor.domain.repository.CommunityRepository
import javax.inject.Inject

class CommunityUseCase @Inject constructor(
    private val communityRepository: CommunityRepository
) {
    suspend fun fetchCommunity(): Result<Community> {
        return communityRepository.getCommunity()
    }
}
