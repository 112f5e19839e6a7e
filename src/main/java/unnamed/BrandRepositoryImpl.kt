/*
 * Loads the brand for the app's slug and platform and returns it as a Result. HTTP errors become
 * ErrorMapper's failure, I/O errors fail unchanged, and any other exception is thrown on to the
 * caller.
 */
package unnamed

import com.lorbetor.domain.repository.BrandRepository
import java.io.IOException
import javax.inject.Inject
import remote.manager.AppInfoProvider
import remote.services.BrandApi
import retrofit2.HttpException

class BrandRepositoryImpl @Inject constructor(
    private val api: BrandApi,
    private val appInfoProvider: AppInfoProvider,
) : BrandRepository {

    override suspend fun getBrand(): Result<Brand> = try {
        Result.success(api.getBrandInfo(appInfoProvider.brandSlug, appInfoProvider.platform).toBrandModel())
    } catch (e: HttpException) {
        Result.failure(ErrorMapper.map(e))
    } catch (e: IOException) {
        Result.failure(e)
    }
}
