/*
 * Launches a view intent for the URL with the caller's intent flags added. If no app handles it,
 * startActivity's exception reaches the caller.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens an app store's page. */
object StoreLauncher {
    fun open(context: Context, url: String, flags: Int) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(flags))
    }
}
