/*
 * Holds the home player's mute, favorite and caption choices, defaulting to unmuted, not favorite
 * and no captions.
 */
package com.lorbetor.features.home

import unnamed.SubtitleState

data class HomePlayerState(
    val isMute: Boolean = false,
    val isFavorite: Boolean = false,
    val ccSelection: SubtitleState = SubtitleState.NONE
    ) {
    companion object {
        /**
         * One shared default instance, which can be reused because every property is read-only.
         */
        private val DEFAULT = HomePlayerState()
        fun getDefault(): HomePlayerState {
            return DEFAULT
        }
    }
}
