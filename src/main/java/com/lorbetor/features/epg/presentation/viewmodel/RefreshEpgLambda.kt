/*
 * Reloads the guide for the current package slug and then keeps it updated. It shows the packages
 * placeholder and loads ads, channels, the current channel and device packages. It then writes
 * channels, categories and packages into the shared mutable state and selects the current guide
 * entry. After that it collects channel refreshes into CollectItemsLambda. A failure is logged and
 * may clear channels and categories, and the placeholder is reset to none on every exit.
 */
package com.lorbetor.features.epg.presentation.viewmodel

import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.update
import unnamed.AdItem
import unnamed.Category
import unnamed.Channel2
import unnamed.Logger
import unnamed.PlaceholderCategory
import unnamed.isLorbetor
import unnamed.isLorbetorHome

class RefreshEpgLambda(private val viewModel: EpgViewModel) {
    suspend operator fun invoke() {
        val state = viewModel.mutableState
        try {
            state.update { currentState ->
                currentState.withLoading(
                    PlaceholderCategory.PACKAGES
                )
            }
            // The result is not used
            viewModel.adsUseCase.load()
            val packageSlug = viewModel.packageSlug
            val channelResult = viewModel.channelsUseCase.loadCategoriesAndChannels(packageSlug)
            val (channelList, programList) = channelResult
            var result = channelList
            // Categories are built only for a Lorbetor package slug. Otherwise the list is empty,
            // so the later ad lookup runs zero times.
            var categorizedItems = if (packageSlug.isLorbetor()) {
                result
            } else {
                emptyList<Category>()
            }

            val currentChannel =
                viewModel.channelsUseCase.getCurrentChannel()
                    .getOrNull() ?: Channel2.empty
            val channelResult2: Channel2 = Channel2.empty
            // Selection prefers the program whose slug matches the current channel, then the first
            // program, then the empty channel. With programs a, b, c and current b, b is picked;
            // with current x, a is picked.
            val selectedChannel = programList.firstOrNull { channel ->
                channel.slug == currentChannel.slug
            } ?: programList.firstOrNull() ?: channelResult2

            val programItems = programList.map { channel ->
                channel.copy(
                    isSelected = channel.slug == selectedChannel.slug
                )
            }

            // getOrThrow turns a failed package load into an exception, so the catch block runs
            // and no channels reach the state.
            val packagesInfo = viewModel.packagesUseCase.loadDeviceChannels().getOrThrow()
            val categoryList = categorizedItems
            val adItem = AdItem.EMPTY

            categorizedItems = categoryList.map { category: Category ->
                val ad = viewModel.adsUseCase.loadAd().getOrNull() ?: adItem
                category.copy(ad = ad)
            }

            viewModel.resetRefreshing()
            state.update { currentState ->
                currentState.withLoading(
                    PlaceholderCategory.NONE
                )
            }
            state.update { currentState ->
                currentState.copy(
                    channels = programItems,
                    categories = categorizedItems,
                    packages = packagesInfo
                )
            }
            viewModel.selectCurrentEpg()
            // Start observing channels
            var channelFlow = viewModel.channelsRefresher
            var collectAction = CollectItemsLambda(viewModel)

            // The interval is 5 minutes, passed as 300000 milliseconds. collect suspends while the
            // flow runs, so the finally step waits for it to end, fail or be cancelled.
            channelFlow.observeChannels(5.minutes.inWholeMilliseconds).collect { collectAction(it) }
        } catch (exception: Throwable) {
            Logger.log("Unexpected error occurred. ex: $exception")

            // Catching Throwable also catches coroutine cancellation. If the selected package is
            // not Lorbetor home, its channels and categories are cleared. If no package is
            // selected, nothing is cleared.
            val cachedItem = viewModel.uiState.value.packages.firstOrNull { it.isSelected }
            if (cachedItem != null) {
                if (!cachedItem.slug.isLorbetorHome()) {
                    state.update { currentState ->
                        currentState.clearChannelsAndCategories()
                    }
                }
            }
        } finally {
            state.update { currentState ->
                currentState.withLoading(
                    PlaceholderCategory.NONE
                )
            }
        }
    }
}
