/*
 * An inline wrapper around an Android key event, printed together with the event it wraps.
 */
package unnamed

import android.view.KeyEvent

@JvmInline
value class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}
