/*
 * Extensions that turn an Android KeyEvent into the app's key id, event type code and Ctrl or
 * Shift flags; any action other than down or up maps to the unknown type.
 */
package unnamed

import android.view.KeyEvent

fun KeyEvent.keyIdOf(): Long = KeyCodeMapper.toKey(keyCode)

fun KeyEvent.keyEventType(): Int =
    when (action) {
        KeyEvent.ACTION_DOWN -> KeyEventTypes.keyDown()
        KeyEvent.ACTION_UP -> KeyEventTypes.keyUp()
        else -> KeyEventTypes.unknown()
    }

fun KeyEvent.isCtrlDown(): Boolean = isCtrlPressed

fun KeyEvent.isShiftDown(): Boolean = isShiftPressed
