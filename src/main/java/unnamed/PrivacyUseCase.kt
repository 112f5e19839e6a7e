package unnamed

import com.lorbetor.domain.repository.PrivacyRepository
import javax.inject.Inject

/** The terms and privacy texts of a project. */
class PrivacyUseCase @Inject constructor(
    private val repository: PrivacyRepository,
) {
    suspend fun fetchPrivacy(projectId: String): Result<Privacy> = repository.getPrivacy(projectId)
}
