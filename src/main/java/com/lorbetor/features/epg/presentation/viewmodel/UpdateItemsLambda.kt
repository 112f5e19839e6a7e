/*
 * Rebuilds the EPG state with new channels and categories, giving each category an ad from
 * adsUseCase, or AdItem.EMPTY when loading fails.
 */
package com.lorbetor.features.epg.presentation.viewmodel

import kotlinx.coroutines.flow.getAndUpdate
import unnamed.AdItem
import unnamed.Category
import unnamed.Channel

class UpdateItemsLambda(
    private val viewModel: EpgViewModel,
    private val sourceItems: List<Channel>,
    private val pendingItems: List<Category>
)  {
    suspend operator fun invoke() {
        // getAndUpdate reruns its lambda if the state changed in the meantime, so the per-category
        // ad loads can run more than once.
        viewModel.mutableState
            .getAndUpdate { state ->
                val items = pendingItems.map { item ->
                    item.copy(
                        ad = viewModel.adsUseCase.load().getOrDefault(AdItem.EMPTY),
                    )
                }

                state.copy(
                    channels = sourceItems,
                    categories = items,
                )
            }
    }
}
