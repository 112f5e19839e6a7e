/*
 * Holds the EPG screen state as an immutable data class whose helpers return changed copies
 * through copy. The displayed list is rebuilt from channels and categories on every read of
 * listItems, and the category and channel index lookups search that derived list. Because of this,
 * the lookups follow whatever channels, categories and selected package the state holds now. The
 * selected package decides both how items are built and which focus kind applies.
 */
package com.lorbetor.features.epg.presentation.viewmodel

import unnamed.Category
import unnamed.Channel
import unnamed.DeviceInfo
import unnamed.DeviceRefreshStatus
import unnamed.EpgProgram
import unnamed.Favorite
import unnamed.FocusStateKind
import unnamed.ListItem
import unnamed.PlaceholderCategory
import unnamed.Position
import unnamed.Package
import unnamed.Recording
import unnamed.Stream
import unnamed.buildItemsWithCategories
import unnamed.isLorbetor
import unnamed.isLorbetorHome

/**
 * UI state for EPG screen
 */
data class EpgViewState(
    val channels: List<Channel> = emptyList(),
    val categories: List<Category> = emptyList(),
    val packages: List<Package> = emptyList(),
    val recordings: List<Recording> = emptyList(),
    val favorites: List<Favorite> = emptyList(),
    val stream: Stream = Stream.default,
    val channelMenu: List<Any> = emptyList(),
    val isRecordingOperationInProgress: Boolean = false,
    val isLoadingRecordings: Boolean = false,
    val isLoadingFavorites: Boolean = false,
    val loading: PlaceholderCategory = PlaceholderCategory.NONE,
    val position: Position = Position.UNSET,
    val lorbetorHomeRefreshProgress: DeviceRefreshStatus = DeviceRefreshStatus.getDefault(),
    val isLoadingNearDevices: Boolean = false,
    val isLoadingStream: Boolean = false,
    val devices: List<DeviceInfo> = emptyList()
) {
    fun withPackages(pkgs: List<Package>): EpgViewState = copy(packages = pkgs)

    fun withLoading(loading: PlaceholderCategory): EpgViewState = copy(loading = loading)

    fun clearChannelsAndCategories(): EpgViewState = copy(
        channels = emptyList(),
        categories = emptyList()
    )

    /**
     * Matches by slug only and returns 0 when nothing matches, so a missing category gives the
     * same result as the first item.
     */
    fun indexOfCategory(category: Category): Int {
        return listItems.indexOfFirst { item ->
            item is ListItem.CategoryItem && item.category.slug == category.slug
        }.coerceAtLeast(0)
    }

    /**
     * Uses the same slug match and fallback to 0 as indexOfCategory.
     */
    fun indexOfChannel(channel: Channel): Int {
        return listItems.indexOfFirst { item ->
            item is ListItem.ChannelItem && item.channel.slug == channel.slug
        }.coerceAtLeast(0)
    }

    /**
     * Searches the channel's own programs rather than listItems, also returning 0 when there is no
     * match.
     */
    fun indexOfProgram(epgProgram: EpgProgram, channel: Channel): Int {
        return channel.epgPrograms.indexOfFirst { it.slug == epgProgram.slug }.coerceAtLeast(0)
    }

    /**
     * A kind is chosen only when there are no channels and the loading placeholder is hidden. That
     * case gives FCH for a Lorbetor home package and REGULAR otherwise; any channels or a visible
     * placeholder give NONE.
     */
    val deviceType: FocusStateKind
        get() = if (channels.isEmpty() && !loading.isVisible) {
            val selectedPackage = packages.firstOrNull { it.isSelected }
            if (selectedPackage != null && selectedPackage.slug.isLorbetorHome())
                FocusStateKind.FCH
            else
                FocusStateKind.REGULAR
        } else {
            FocusStateKind.NONE
        }

    /**
     * When the selected package is active, the first built item is dropped; for example, built
     * items [A, B, C] become [B, C].
     */
    val listItems: List<ListItem>
        get() = channels
            .buildItemsWithCategories(categories, isSelectedPackageActive)
            .drop(if (isSelectedPackageActive) 1 else 0)

    val isSelectedPackageLoaded: Boolean
        get() = isSelectedPackageActive && loading.isLoaded

    /** The Lorbetor package, the one whose categories are built (RefreshEpgLambda). */
    val isSelectedPackageActive: Boolean
        get() = selectedPackage.slug.isLorbetor()

    val isSelectedPackageFlagged: Boolean
        get() = selectedPackage.slug.isLorbetorHome()

    /**
     * Takes the first selected package if several are selected, and falls back to Package.empty()
     * when none is.
     */
    val selectedPackage: Package
        get() = packages.firstOrNull { it.isSelected } ?: Package.empty()

    companion object {
        val EMPTY = EpgViewState()
    }
}
