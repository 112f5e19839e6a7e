package com.lorbetor.features.epg.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.HomeOpenedEvent
import unnamed.HomeSource
import unnamed.Package
import unnamed.isLorbetorHome

class HandleActionLambda(private val channel: Package, private val viewModel: EpgViewModel) {
    suspend operator fun invoke() {
        val currentSlug = viewModel.selectedPackageSlug

        // Re-selecting the same package does nothing, unless the selected slug is Lorbetor home.
        if (channel.slug == currentSlug && !viewModel.selectedPackageSlug.isLorbetorHome()) return

        // Branch order sets precedence: Lorbetor package, then options, then home, then the
        // availability check.
        when {
            channel.slug == HomeSource.VIDGO.slug -> {
                viewModel.selectLorbetorPackage(channel)
            }

            channel.slug.isLorbetorHome() && channel.devices.size > 1 -> {
                viewModel.showPackageOptions(channel)
            }
            channel.slug.isLorbetorHome() -> {
                // Runs in its own coroutine, so markPackageSeen does not wait for the profile
                // fetch.
                viewModel.viewModelScope.launch {
                    val deviceProfileResult = viewModel.profileUseCase.fetchProfile().getOrNull()
                    val userIdentifierResult =
                        deviceProfileResult?.user
                            ?.let {
                                // Prefers the email and falls back to the user id when it is
                                // empty. A failed profile fetch sends no event.
                                if (it.email.isEmpty()) {
                                    it.id.toString()
                                } else it.email
                            }
                    if (userIdentifierResult != null) viewModel.analytics.trackCustomEvent(
                        HomeOpenedEvent(
                            userId = userIdentifierResult,
                            packageName = channel.name
                        )
                    )
                }
                viewModel.markPackageSeen(channel)
            }
            channel.isAvailable -> {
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
