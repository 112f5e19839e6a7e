/*
 * Exposes an owner lookup for attached LayoutNodes and a shared density built from 1.0f.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.unit.Density

fun LayoutNode.requireOwner(): Owner {
    return owner ?: throwError("LayoutNode should be attached to an owner")
}

val DefaultDensity: Density = densityOf(1.0f)
