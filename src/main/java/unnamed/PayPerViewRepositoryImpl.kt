/*
 * Fetches one pay-per-view page for the app's brand and platform and wraps it in a Result, paired
 * with whether a next page exists.
 */
package unnamed

import com.lorbetor.domain.repository.PayPerViewRepository
import javax.inject.Inject
import remote.manager.AppInfoProvider
import remote.services.PayPerViewApi
import retrofit2.HttpException
import java.io.IOException

class PayPerViewRepositoryImpl @Inject constructor(
    private val api: PayPerViewApi,
    private val appInfoProvider: AppInfoProvider,
) : PayPerViewRepository {

    /** The Boolean tells whether a next page exists. */
    override suspend fun getPpvContent(page: Int): Result<Pair<DomainContent?, Boolean>> = try {
        val content = api.getPpvData(appInfoProvider.brandSlug, appInfoProvider.platform, page)
        // A null or empty nextPage means there is no further page.
        Result.success(content.toDomainContent() to !content.nextPage.isNullOrEmpty())
    } catch (e: HttpException) {
        // HTTP errors are translated by ErrorMapper, and IOExceptions pass through unchanged.
        // Other exceptions are not caught here.
        Result.failure(ErrorMapper.map(e))
    } catch (e: IOException) {
        Result.failure(e)
    }
}
