package com.lorbetor.features.epg.presentation.viewmodel

import unnamed.Category
import unnamed.Channel
import unnamed.CoroutineLauncher
import unnamed.DispatcherProvider

class CollectItemsLambda(
    private val viewModel: EpgViewModel
) {
    suspend operator fun invoke(pair: Pair<List<Category>, List<Channel>>) {
        // First holds categories and second holds channels.
        val (pendingItems, sourceItems) = pair
        // Suspends until the state update has finished on the compute dispatcher.
        CoroutineLauncher.withContext(DispatcherProvider.compute()) { UpdateItemsLambda(viewModel, sourceItems, pendingItems)() }
    }
}
