/*
 * Fetches the left menu from the repository, keeps only items whose slug ContentType supports, and
 * passes screen lookups straight through.
 */
package unnamed

import com.lorbetor.domain.repository.LeftMenuRepository

import javax.inject.Inject

class LeftMenuUseCase @Inject constructor(private val leftMenuRepository: LeftMenuRepository) {

    /**
     * A failed Result passes through map unchanged, so only a successful list gets filtered.
     */
    suspend fun getVisibleMenuItems(): Result<List<LeftMenuItem>> =
        leftMenuRepository.getLeftMenu().map { items -> items.filter { ContentType.isSupported(it.slug) } }

    fun getScreen(menuOptions: ContentType) =
        leftMenuRepository.getScreenByMenuOptions(menuOptions)
}
