package unnamed

import com.lorbetor.domain.repository.BrandRepository
import javax.inject.Inject

/**
 * Fetches [Brand] from the [BrandRepository].
 */
class BrandFetcher @Inject constructor(
    private val brandRepository: BrandRepository,
) {
    /**
     * Returns the repository's Result unchanged. Failures are neither caught nor mapped here.
     */
    suspend fun getBrand(): Result<Brand> = brandRepository.getBrand()
}

/** The name the graph and the screens give this use case. */
typealias BrandUseCase = BrandFetcher
