package unnamed

import com.lorbetor.domain.repository.PayPerViewRepository

import javax.inject.Inject

class PpvPageFetcher @Inject constructor(
    private val repository: PayPerViewRepository
) {
    /**
     * Forwards the page number to the repository as is, with no range check here.
     */
    suspend fun loadPage(page: Int) =
        repository.getPpvContent(page)
}

/** The name the graph gives this use case. */
typealias PayPerViewUseCase = PpvPageFetcher
