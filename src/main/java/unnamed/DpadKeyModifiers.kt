/*
 * Adds a Compose key handler that turns releases of D-pad, system-navigation and Enter keys into
 * optional callbacks. It wraps the receiver modifier with this handler, and a true result keeps
 * the event from reaching other handlers.
 */
package unnamed

import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.KeyEvent.KEYCODE_NUMPAD_ENTER
import android.view.KeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN
import android.view.KeyEvent.KEYCODE_SYSTEM_NAVIGATION_LEFT
import android.view.KeyEvent.KEYCODE_SYSTEM_NAVIGATION_RIGHT
import android.view.KeyEvent.KEYCODE_SYSTEM_NAVIGATION_UP
import androidx.compose.ui.Modifier

/**
 * Every callback defaults to null, and a null callback still lets its key be consumed on release
 * while key-down events always propagate.
 */
fun Modifier.onDpadKeyPress(
  onLeft: (() -> Unit)? = null,
  onRight: (() -> Unit)? = null,
  onUp: (() -> Unit)? = null,
  onDown: (() -> Unit)? = null,
  onCenter: (() -> Unit)? = null
): Modifier = androidx.compose.ui.input.key.a_2.a(this) { keyEvent: ar2 ->
  val nativeKeyEvent = keyEvent.f()
  val keyCode = nativeKeyEvent.keyCode

  // Map D-pad keys to actions
  val action = when (keyCode) {
    KEYCODE_DPAD_LEFT, KEYCODE_SYSTEM_NAVIGATION_LEFT -> onLeft
    KEYCODE_DPAD_RIGHT, KEYCODE_SYSTEM_NAVIGATION_RIGHT -> onRight
    KEYCODE_DPAD_UP, KEYCODE_SYSTEM_NAVIGATION_UP -> onUp
    KEYCODE_DPAD_DOWN, KEYCODE_SYSTEM_NAVIGATION_DOWN -> onDown
    KEYCODE_DPAD_CENTER, KEYCODE_ENTER, KEYCODE_NUMPAD_ENTER -> onCenter
    else -> null
  }

  // Covers the same keys the when above maps, relying on the platform order UP, DOWN, LEFT, RIGHT
  // for both ranges; it is checked separately because action is null both for unknown keys and for
  // omitted callbacks.
  val isDpadKey = keyCode in KEYCODE_DPAD_UP..KEYCODE_DPAD_RIGHT ||
    keyCode in KEYCODE_SYSTEM_NAVIGATION_UP..KEYCODE_SYSTEM_NAVIGATION_RIGHT ||
    keyCode == KEYCODE_DPAD_CENTER ||
    keyCode == KEYCODE_ENTER ||
    keyCode == KEYCODE_NUMPAD_ENTER

  // Handle only "ACTION_UP"
  if (nativeKeyEvent.action == KeyEvent.ACTION_UP && isDpadKey) {
    action?.invoke()
    true // Consume the event
  } else {
    false // Propagate the event if unhandled
  }
}
