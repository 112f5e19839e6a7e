/*
 * Holds one platform's app identifiers, URL, display mode, path and active flag as a serializable
 * value.
 */
package unnamed

import java.io.Serializable

data class Platform(
    val appBundle: String,
    val appId: String,
    val appUrl: String,
    val displayMode: String,
    val platform: String,
    val platformActive: Boolean,
    val platformPath: String
): Serializable
