/*
 * Drives a PlatformTextInputService: startSession starts input and stores a new TextInputSession,
 * stopSession stops input and clears it, and session reads the stored value. hideKeyboard reaches
 * the service even when there is no session.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.ui.text.InternalTextApi
import androidx.compose.ui.text.input.PlatformTextInputService
import java.util.concurrent.atomic.AtomicReference

/**
 * Starts and stops input on a [PlatformTextInputService] and keeps the last started
 * [TextInputSession].
 */
@Deprecated("Use PlatformTextInputModifierNode instead.")
@Suppress("DEPRECATION", "OPT_IN_USAGE")
internal open class LegacyTextInputController(
    private val platformInputService: PlatformTextInputService,
) {
    /**
     * AtomicReference lets the session be swapped and read without locking, and only startSession
     * and stopSession write it.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    private val _session = AtomicReference<TextInputSession?>(null)

    public val session: TextInputSession?
        get() = _session.get()

    @Deprecated(
        "Use SoftwareKeyboardController.hide or TextInputSession.hideSoftwareKeyboard instead.",
        ReplaceWith("textInputSession.hideSoftwareKeyboard()")
    )
    fun hideKeyboard() {
        platformInputService.hideSoftwareKeyboard()
    }

    @Deprecated(
        "Use SoftwareKeyboardController.show or TextInputSession.showSoftwareKeyboard instead.",
        ReplaceWith("textInputSession.showSoftwareKeyboard()")
    )
    fun showKeyboard() {
        // Does nothing unless startSession has run and stopSession has not run since.
        if (session != null) platformInputService.showSoftwareKeyboard()
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @InternalTextApi
    fun startSession() {
        // Input is started before the session is published, so a non-null session means startInput
        // has already run.
        platformInputService.startInput()
        val newSession = TextInputSession(this, platformInputService)
        _session.set(newSession)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @InternalTextApi
    fun stopSession() {
        // Calling this twice, or without a started session, still calls stopInput, and the session
        // is cleared afterwards either way.
        platformInputService.stopInput()
        _session.set(null)
    }
}
