/*
 * Opens a deep link as a new task that clears the existing one. If no activity handles the link,
 * it falls back to a store link or to the general store page. Failures are logged rather than
 * rethrown.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.URISyntaxException

fun Context.openDeepLink(webSourceItem: WebSourceDeepLink) {
    val link = webSourceItem.link
    val storeLink = webSourceItem.appDownloadLink
    // An empty link stops here, before any intent is built or any store fallback is tried.
    if (link.isEmpty()) {
        Logger.log("Empty deeplink source.")
        return
    }
    try {
        val intent = Intent.parseUri(
            ImageUrls.resolve(link), 0
        ).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        // Clearing the component and the selector means the parsed intent is resolved by its
        // action and data, not by a named target.
        intent.component = null
        intent.selector = null
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        try {
            // If there is no store link, the general store page is opened instead.
            if (storeLink.isEmpty()) {
                Logger.log("Empty storelink source.")
                StoreLauncher.open(this, "https://play.google.com/store", 0)
            } else {
                val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(storeLink))
                startActivity(marketIntent)
            }
        } catch (e2: ActivityNotFoundException) {
            Logger.log("No activity for store link. ex: $e2")
        }
    } catch (e: URISyntaxException) {
        Logger.log("Invalid URI. ex: $e")
    } catch (ex: Throwable) {
        Logger.log("Unknown error. ex: $ex")
    }

}
