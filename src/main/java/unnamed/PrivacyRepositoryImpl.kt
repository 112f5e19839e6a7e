/*
 * Fetches a project's privacy and terms texts and wraps them in a Result: HTTP errors are mapped
 * by ErrorMapper, I/O errors pass unchanged, and other exceptions propagate.
 */
package unnamed

import com.lorbetor.domain.repository.PrivacyRepository
import javax.inject.Inject
import remote.services.PrivacyApi
import retrofit2.HttpException
import java.io.IOException

class PrivacyRepositoryImpl @Inject constructor(
    private val api: PrivacyApi,
) : PrivacyRepository {

    override suspend fun getPrivacy(projectId: String): Result<Privacy> = try {
        val privacy = api.getPrivacy(projectId)
        // Null texts become empty strings.
        Result.success(Privacy(privacy.screenPrivacyBody.orEmpty(), privacy.screenTermsCondition.orEmpty()))
    } catch (e: HttpException) {
        Result.failure(ErrorMapper.map(e))
    } catch (e: IOException) {
        Result.failure(e)
    }
}
