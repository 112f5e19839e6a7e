/*
 * Passes only key-down events to the callback, whose result says whether the key is handled; other
 * actions return false.
 */
package unnamed

import android.content.DialogInterface
import android.view.KeyEvent

class ActionDownKeyListener(
  private val onActionDown: (keyCode: Int) -> Boolean,
) : DialogInterface.OnKeyListener {
  override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
    return if (event.action == KeyEvent.ACTION_DOWN) {
      onActionDown(keyCode)
    } else {
      false
    }
  }
}
