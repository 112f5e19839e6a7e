package com.lorbetor.features.epg.presentation.viewmodel

import unnamed.HomeOpenedEvent
import unnamed.Package
import unnamed.isLorbetorHome
import unnamed.launchCoroutine
import unnamed.toReportRow
import unnamed.viewModelCoroutineScope

class HandleActionLambda(private val channel: Package, private val viewModel: EpgViewModel) {
    suspend operator fun invoke() {
        val currentSlug = viewModel.selectedPackageSlug

        // Re-selecting the same package does nothing, unless the selected slug is Lorbetor home.
        if (channel.slug == currentSlug && !viewModel.selectedPackageSlug.isLorbetorHome()) return

        // Branch order sets precedence: Lorbetor package, then options, then home, then the
        // availability check.
        when {
            channel.isLorbetorPackage -> {
                viewModel.selectLorbetorPackage(channel)
            }

            channel.hasOptions -> {
                viewModel.showPackageOptions()
            }
            channel.isHome -> {
                // Runs in its own coroutine, so markPackageSeen does not wait for the profile
                // fetch.
                viewModel.viewModelCoroutineScope.launchCoroutine {
                    val deviceProfileResult = viewModel.profileUseCase.fetchProfile().getOrNull()
                    val userIdentifierResult =
                        deviceProfileResult?.toReportRow()
                            ?.let {
                                // Prefers primaryId and falls back to secondaryId when it is
                                // empty. A failed profile fetch sends no event.
                                if (it.primaryId.isEmpty()) {
                                    it.secondaryId
                                } else it.primaryId
                            }
                    if (userIdentifierResult != null) viewModel.analytics.trackCustomEvent(
                        analyticsEvent = HomeOpenedEvent(
                            identifier = userIdentifierResult,
                            name = channel.name
                        )
                    )
                }
                viewModel.markPackageSeen(channel)
            }
            !channel.requiresAvailabilityCheck -> {
                viewModel.selectPackage(channel)
            }
            else -> {
                val isAvailable = viewModel.isChannelAvailable(channel.slug)
                // Unavailable packages load their channels instead of being selected.
                if (!isAvailable) {
                    viewModel.loadChannelsForPackage(channel)
                } else {
                    viewModel.selectPackage(channel)
                }
            }
        }
    }
}
