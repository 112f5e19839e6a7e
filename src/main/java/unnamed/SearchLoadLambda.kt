/*
 * Runs a search for a query and publishes the results to the view model. It starts one async
 * search for each category in the metadata and awaits them all. Then it sets the results, query,
 * selection and a false loading flag, in that order. A failed metadata or category call falls back
 * to an empty list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.searchLoad(
    viewModel: SearchViewModel,
    query: String,
    selection: SearchViewModel.SearchSource
) {
    // If the metadata call fails, no category is searched, and every result list is empty.
    val metadata = viewModel.searchUseCase.getSearchMetadata(query).getOrElse { emptyList() }

    // Only the categories listed in the metadata are searched, concurrently
    val actorsDeferred = if (metadata.containsType(SearchCategory.ACTORS)) {
        async { viewModel.searchUseCase.searchActors(query).getOrElse { emptyList() } }
    } else null

    val channelsDeferred = if (metadata.containsType(SearchCategory.CHANNELS)) {
        async { viewModel.searchUseCase.searchChannels(query, viewModel.selectedChannels).getOrElse { emptyList() } }
    } else null

    val showsDeferred = if (metadata.containsType(SearchCategory.SHOWS)) {
        async { viewModel.searchUseCase.searchShows(query).getOrElse { emptyList() } }
    } else null

    val moviesDeferred = if (metadata.containsType(SearchCategory.MOVIES)) {
        async { viewModel.searchUseCase.searchMovies(query).getOrElse { emptyList() } }
    } else null

    // A skipped category has a null Deferred, so it becomes an empty list.
    val actors = actorsDeferred?.await() ?: emptyList()
    val channels = channelsDeferred?.await() ?: emptyList()
    val shows = showsDeferred?.await() ?: emptyList()
    val movies = moviesDeferred?.await() ?: emptyList()

    // The tabs map covers only metadata entries that have a category. If a category repeats,
    // associateBy keeps the last entry.
    viewModel.resultsLiveData.value = SearchViewModel.SearchResults(
        actors = actors,
        channels = channels,
        shows = shows,
        movies = movies,
        tabs = metadata.filter { it.category != null }.associateBy { it.category!! }
    )

    viewModel.queryLiveData.value = query
    viewModel.selectionLiveData.value = selection
    // Loading is cleared only after the results have been published.
    viewModel.loadingLiveData.value = false
}
