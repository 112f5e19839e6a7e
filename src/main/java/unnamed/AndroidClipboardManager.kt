/*
 * Adapts the platform clipboard service to Compose's ClipboardManager. Text goes in as a
 * plain-text primary clip and is read back from the first item of the primary clip. Whole clips
 * pass through a ClipDataHolder wrapper, and a null clip clears the clipboard.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.os.Build
import androidx.compose.ui.platform.ClipboardManager

class AndroidClipboardManager(
    private val nativeClipboard: android.content.ClipboardManager
) : ClipboardManager {
    /**
     * The cast to a non-null type throws if the system service lookup returns null.
     */
    constructor(context: Context) : this(
        context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
    )

    override fun getNativeClipboard(): android.content.ClipboardManager = nativeClipboard

    override fun getText(): androidx.compose.ui.text.b? {
        val clipData = nativeClipboard.primaryClip ?: return null
        // Only item 0 is read. No primary clip and an empty clip both yield null.
        return if (clipData.itemCount > 0) {
            convertToAnnotatedString(clipData.getItemAt(0)?.text)
        } else {
            null
        }
    }

    override fun setText(annotatedString: androidx.compose.ui.text.b) {
        // Replaces whatever primary clip was set with a plain-text clip labelled "plain text".
        val clipData = ClipData.newPlainText("plain text", convertToCharSequence(annotatedString))
        nativeClipboard.setPrimaryClip(clipData)
    }

    override fun hasText(): Boolean {
        val clipDescription = nativeClipboard.primaryClipDescription ?: return false
        // Checks only the clip description, so the clip data itself is not fetched. Any text
        // subtype matches the wildcard.
        return clipDescription.hasMimeType("text/*")
    }

    override fun getClip(): ClipDataHolder? =
        nativeClipboard.primaryClip?.let { ClipDataHolder(it) }

    override fun setClip(clipEntry: ClipDataHolder?) {
        when {
            // A null entry clears the clipboard. API 28 and above go through Api28ClipboardOps,
            // while older versions overwrite it with an empty plain-text clip.
            clipEntry == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                Api28ClipboardOps.clearPrimaryClip(nativeClipboard)
            }
            clipEntry == null -> {
                nativeClipboard.setPrimaryClip(ClipData.newPlainText("", ""))
            }
            else -> {
                nativeClipboard.setPrimaryClip(clipEntry.clipData)
            }
        }
    }
}
