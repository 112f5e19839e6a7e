package unnamed

import android.net.Uri

/**
 * Addresses of the backend's images and links: a full address (any scheme) stays as it is, a bare
 * path is fetched over https (buildImageUrl).
 */
object ImageUrls {
    fun resolve(path: String): String = if (Uri.parse(path).scheme != null) path else buildImageUrl(path)

    fun build(path: String): String = resolve(path)

    /** The link a service's platform page opens. */
    fun platformLinkUrl(platformPath: String): String = resolve(platformPath)

    /** Where the service's app is had when no installed app opens the link. */
    fun platformImageUrl(platformPath: String): String = resolve(platformPath)
}
