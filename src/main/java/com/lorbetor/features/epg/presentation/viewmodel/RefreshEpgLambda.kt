package com.lorbetor.features.epg.presentation.viewmodel

import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.update
import unnamed.AdItem
import unnamed.Category
import unnamed.Channel2
import unnamed.Logger3
import unnamed.PlaceholderCategory
import unnamed.collectWith
import unnamed.isLorbetor

/**
 * Refreshes the EPG. On success it publishes channels, categories and packages, then starts
 * observing channels. On failure it may clear channels and categories. The loading placeholder
 * always ends as NONE.
 */
class RefreshEpgLambda(private val viewModel: EpgViewModel) {
    suspend operator fun invoke() {
        val state = viewModel.updateLoadingState
        try {
            state.update { currentState ->
                currentState.withLoading(
                    category = PlaceholderCategory.PACKAGES
                )
            }
            // The result is not used
            viewModel.adsUseCase.load()
            val channelResult = viewModel.channelsUseCase.loadChannels()
            val (channelList, programList) = channelResult
            var result = channelList
            val packageSlug = viewModel.packageSlug
            // Categories are built only for a Lorbetor package slug. Otherwise the list is empty,
            // so the later ad lookup runs zero times.
            var categorizedItems = if (packageSlug.isLorbetor()) {
                viewModel.buildCategories(result)
            } else {
                emptyList<Category>()
            }

            val currentChannel =
                viewModel.channelsUseCase.getCurrentChannel()
                    .getOrNull() ?: Channel2.empty
            val channelResult2: Channel2 = Channel2.empty
            // Selection falls back in order: the program matching the current channel's slug, then
            // the first program, then an empty channel.
            val selectedChannel = programList.firstOrNull { channel ->
                channel.slug == currentChannel.slug
            } ?: programList.firstOrNull() ?: channelResult2

            // Every entry whose slug equals the selected slug is flagged, and all others are
            // unflagged.
            val programItems = programList.map { channel ->
                channel.copy(
                    isSelected = channel.slug == selectedChannel.slug
                )
            }

            // getOrThrow sends a package failure to the catch block, so none of the loaded data is
            // published.
            val packagesInfo = viewModel.packagesUseCase.loadPackages().getOrThrow()
            val categoryList = categorizedItems
            val adItem = AdItem.empty

            // loadAd runs once per category. A failed ad becomes AdItem.empty instead of aborting
            // the refresh.
            categorizedItems = categoryList.map { category: Category ->
                val ad = viewModel.adsUseCase.loadAd().getOrNull() ?: adItem
                category.copy(ad = ad)
            }

            // Clear refresh error on success
            viewModel.clearRefreshError()

            viewModel.resetRefreshing()
            state.update { currentState ->
                currentState.withLoading(
                    category = PlaceholderCategory.NONE
                )
            }
            state.update { currentState ->
                currentState.copyWith(
                    channels = programItems,
                    categories = categorizedItems,
                    packages = packagesInfo
                )
            }
            viewModel.selectCurrentEpg()
            // Start observing channels
            var channelFlow = viewModel.channelsRefresher
            var collectAction = CollectItemsLambda(viewModel)

            // Observation starts only after the loaded data is in state, with 5.minutes passed to
            // observeChannels.
            collectWith(
                channelFlow.observeChannels(5.minutes),
                collectAction
            )
        } catch (exception: Throwable) {
            Logger3.log("Unexpected error occurred. ex: $exception")

            // Channels and categories are cleared only when the current package exists and is not
            // home.
            val cachedItem = viewModel.state.value.packages.firstOrNull { it.isCurrent }
            if (cachedItem != null) {
                if (!cachedItem.isHome) {
                    state.update { currentState ->
                        currentState.clearChannelsAndCategories()
                    }
                }
            }
        } finally {
            // Runs on every exit, so the placeholder cannot stay on PACKAGES after a failure.
            state.update { currentState ->
                currentState.withLoading(
                    category = PlaceholderCategory.NONE
                )
            }
        }
    }
}
