package unnamed

import android.app.Dialog
import android.content.res.Resources
import androidx.fragment.app.DialogFragment

/**
 * Root of the app's screens and dialogs that the Navigator shows with go(dialog). A DialogFragment
 * shows as a dialog when shown through the fragment manager and as a plain screen when it is added
 * to a container.
 */
abstract class BaseDialog : DialogFragment() {

    fun dialogOrNull(): Dialog? = dialog

    fun hostResources(): Resources = resources
}
