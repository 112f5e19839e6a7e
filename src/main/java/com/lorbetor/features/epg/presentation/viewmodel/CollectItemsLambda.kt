/*
 * Splits a categories-and-channels pair and hands both lists to UpdateItemsLambda, running it on
 * Dispatchers.Default so the state rebuild happens off the caller's thread.
 */
package com.lorbetor.features.epg.presentation.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Category
import unnamed.Channel

class CollectItemsLambda(
    private val viewModel: EpgViewModel
) {
    suspend operator fun invoke(pair: Pair<List<Category>, List<Channel>>) {
        // The first element is the categories and the second the channels, while UpdateItemsLambda
        // takes channels before categories.
        val (pendingItems, sourceItems) = pair
        withContext(Dispatchers.Default) { UpdateItemsLambda(viewModel, sourceItems, pendingItems)() }
    }
}
