/*
 * Adds a Modifier.semantics extension that appends an AppendedSemanticsElement carrying the given
 * properties and merge flag, plus private helpers for ids and inspector output.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import java.util.concurrent.atomic.AtomicInteger

private val idCounter = AtomicInteger(0)

private fun InspectorInfo.inspectProperties(semanticsConfiguration: SemanticsConfiguration) {
    inspectSemanticsProperties(semanticsConfiguration)
}

private fun InspectorInfo.inspectSemanticsProperties(semanticsConfiguration: SemanticsConfiguration) {
    // Each entry is listed under its key's name. If two keys share a name, the last one wins.
    properties["properties"] = semanticsConfiguration.associate { it.key.name to it.value }
}

/**
 * Ids start at 1 and rise by one per call, even across threads.
 */
private fun makeId(): Int = idCounter.addAndGet(1)

/**
 * Appends a semantics element with the given [properties] to this modifier.
 */
fun Modifier.semantics(
    mergeDescendants: Boolean = false,
    properties: SemanticsPropertyReceiver.() -> Unit
): Modifier = then(
    AppendedSemanticsElement(
        mergeDescendants = mergeDescendants,
        properties = properties
    )
)
