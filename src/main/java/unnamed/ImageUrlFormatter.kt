package unnamed

import java.net.URL

/**
 * Any parse failure returns the input unchanged.
 */
fun String.toOriginUrl(): String = try {
  val url = URL(this)
  "${url.protocol}://${url.authority}${if (last() == '/') "" else "/"}"
} catch (throwable: Throwable) {
  this
}

// Returns null when the value already ends with a slash.
fun String.withTrailingSlash(): String? = try {
  if (last() == '/') null else this + '/'
} catch (throwable: Throwable) {
  // Empty input throws in last() and comes back unchanged.
  this
}

fun String.ensureHttps(): String = if (!contains("https://")) {
  "https://$this"
} else {
  this
}

/**
 * Address of an image the backend names by its path: always fetched over https.
 */
fun buildImageUrl(imagePath: String): String = imagePath.ensureHttps()
