/*
 * Ends a composition effect by removing its back callback from every dispatcher that holds it.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectResult

class BackHandlerDisposable(private val callback: OnBackPressedCallback) :
  DisposableEffectResult {
  override fun dispose() {
    callback.remove()
  }
}
