/*
 * Errors reported to listeners: all tuners busy, or a generic failure with detail text.
 */
package com.lorbetor.uiLogic.videoPlayer

sealed class PlayerError {
    data object AllTunersInUse : PlayerError()
    data class GenericError(val detail: String) : PlayerError()
}
