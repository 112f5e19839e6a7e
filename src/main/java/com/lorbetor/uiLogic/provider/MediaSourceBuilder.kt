/*
 * Declares a single conversion from a Uri to a Media3 MediaSource.
 */
package com.lorbetor.uiLogic.provider

import android.net.Uri
import androidx.media3.exoplayer.source.MediaSource

interface MediaSourceBuilder {

	fun build(uri: Uri): MediaSource

}
