/*
 * Shows content in a Compose Dialog with the platform's default width cap turned off, so the inner
 * Box can take fractions of the full window.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A dialog sized as fractions of the screen by [properties]; a fraction of -1 wraps the content.
 */
@Composable
fun TvDialog(
    properties: TvDialogProperties = TvDialogProperties.default(),
    onDismissRequest: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Only a positive width or height applies fillMax, and zero or -1 leaves that side
        // wrapping the content. For example, width 0.5 and height -1 give half the available width
        // at the content's own height.
        Box(
            modifier = Modifier
                .then(if (properties.width > 0f) Modifier.fillMaxWidth(properties.width) else Modifier)
                .then(if (properties.height > 0f) Modifier.fillMaxHeight(properties.height) else Modifier)
                .background(properties.backgroundColor),
        ) {
            content()
        }
    }
}
