/*
 * Adapts the Compose InputMethodManager interface to one Android View. Cursor, selection,
 * extracted-text, restart and active-state calls go to the platform input method manager, always
 * with view as the target, while showing and hiding the keyboard go through softKeyboard. The
 * platform service is looked up from view's context on first use and then reused.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.text.input.InputMethodManager
import kotlin.LazyThreadSafetyMode

/**
 * Forwards input method calls for [view] to the platform input method manager
 * and shows or hides the soft keyboard.
 */
@Deprecated(
    message = "Only exists to support the legacy TextInputService APIs. It is not used by any " +
        "Compose code. A copy of this class in foundation is used by the legacy BasicTextField."
)
@StabilityInferred(parameters = 0)
class ViewInputMethodManager(val view: View) : InputMethodManager {
    /**
     * Uses no synchronization, so the first access must not race on two threads. If
     * getSystemService returns null, the cast throws on that first access.
     */
    private val inputMethodManagerLazy = lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = {
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as android.view.inputmethod.InputMethodManager
        }
    )

    private val inputMethodManager by inputMethodManagerLazy

    /**
     * Built when the object is created, unlike the lazily fetched manager.
     */
    private val softKeyboard = androidx.core.view.d(view)

    /**
     * Keyboard visibility goes through softKeyboard, so this call does not trigger the platform
     * service lookup.
     */
    override fun hideSoftInput() {
        softKeyboard.a()
    }

    override fun isActive(): Boolean {
        return inputMethodManager.isActive(view)
    }

    override fun restartInput() {
        inputMethodManager.restartInput(view)
    }

    override fun showSoftInput() {
        softKeyboard.b()
    }

    override fun updateCursorAnchorInfo(cursorAnchorInfo: CursorAnchorInfo) {
        return inputMethodManager.updateCursorAnchorInfo(view, cursorAnchorInfo)
    }

    override fun updateExtractedText(token: Int, extractedText: ExtractedText) {
        inputMethodManager.updateExtractedText(view, token, extractedText)
    }

    override fun updateSelection(selectionStart: Int, selectionEnd: Int, compositionStart: Int, compositionEnd: Int) {
        inputMethodManager.updateSelection(view, selectionStart, selectionEnd, compositionStart, compositionEnd)
    }
}
