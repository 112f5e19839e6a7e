/*
 * Wraps a lambda as a back-press callback that runs it per press.
 */
package unnamed

import androidx.activity.OnBackPressedCallback

class BackCallback(enabled: Boolean, private val onBackAction: () -> Unit) :
  OnBackPressedCallback(enabled) {
  override fun handleOnBackPressed() = onBackAction()
}
