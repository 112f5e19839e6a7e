package com.lorbetor.uiLogic.videoPlayer.models

/**
 * Settings handed to a player on init: the seek step in milliseconds, the debug overlay, the
 * device kind the factory picks a player by, and free metadata (recording times, isRecording).
 */
data class PlayerConfig(
    val defaultIncrement: Long = 10_000L,
    val isDebug: Boolean = false,
    val isTv: Boolean = false,
    val isFos: Boolean = false,
    val metadata: Map<String, Any?> = emptyMap(),
) {
    companion object {
        fun createDefault(): PlayerConfig = PlayerConfig()
        fun default(): PlayerConfig = createDefault()
        fun defaultConfig(): PlayerConfig = createDefault()
    }
}
