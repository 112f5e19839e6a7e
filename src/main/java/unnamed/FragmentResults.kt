package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

/**
 * Fragment results under a key, through the parent fragment manager: one screen posts, another
 * listens.
 */
object FragmentResults {

    fun setResult(fragment: Fragment, key: String, bundle: Bundle) = fragment.setFragmentResult(key, bundle)

    fun publish(fragment: Fragment, key: String, bundle: Bundle) = fragment.setFragmentResult(key, bundle)

    fun listen(fragment: Fragment, key: String, listener: (String, Bundle) -> Unit) =
        fragment.setFragmentResultListener(key, listener)
}
