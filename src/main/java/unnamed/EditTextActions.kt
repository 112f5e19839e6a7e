/*
 * Extension functions that hook an EditText's keyboard actions to caller callbacks, passing the
 * field's current text as a string. Each call replaces any editor-action listener set earlier,
 * since a TextView keeps only one. bindDone and bindActions clear focus and consume every action.
 * bindSubmitAndPrevious consumes only search and previous.
 */
package unnamed

import android.view.inputmethod.EditorInfo
import android.widget.EditText

fun EditText.bindSubmitAndPrevious(submitBlock: (String) -> Unit, previousBlock: (()->Unit)) {
    setOnEditorActionListener { v, actionId, event ->
        var consumed = false
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                submitBlock.invoke(text.toString())
                consumed = true
            }

            EditorInfo.IME_ACTION_PREVIOUS -> {
                previousBlock.invoke()
                consumed = true
            }
        }
        // Returning false for other actions lets the default editor-action handling go ahead.
        consumed
    }
}

fun EditText.bindDone(block: (String) -> Unit) {
    setOnEditorActionListener {  v, actionId, event ->
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH,
            EditorInfo.IME_NULL,
            EditorInfo.IME_ACTION_DONE,
            EditorInfo.IME_ACTION_NEXT
            -> {
                block.invoke(v.text.toString())
            }
        }
        // This runs for every action, matched or not, so the field loses focus even when no
        // callback fires.
        clearFocus()
        true
    }
}

fun EditText.bindActions(onDone: ((String) -> Unit)? = null, onNext:((String) -> Unit)? = null, onSearch: ((String) -> Unit)? = null, onPrevious: (() -> Unit)? = null) {
    setOnEditorActionListener {  v, actionId, event ->
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                onSearch?.invoke(v.text.toString())
            }
            EditorInfo.IME_ACTION_DONE  -> {
                onDone?.invoke(v.text.toString())
            }
            EditorInfo.IME_ACTION_NEXT -> {
                onNext?.invoke(v.text.toString())
            }
            EditorInfo.IME_ACTION_PREVIOUS -> {
                onPrevious?.invoke()
            }
        }
        clearFocus()
        true
    }
}
