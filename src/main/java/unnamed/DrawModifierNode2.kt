/*
 * A Compose draw modifier node that runs a replaceable drawing lambda behind the composable's own
 * content.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.DrawModifierNode

class DrawModifierNode2(
    private var onDraw: DrawScope.() -> Unit
) : Modifier.Node(),
    DrawModifierNode {
    fun setOnDraw(value: DrawScope.() -> Unit) {
        onDraw = value
    }

    override fun ContentDrawScope.draw() {
        // Drawn first, so whatever it paints sits beneath the content drawn next.
        onDraw()
        drawContent()
    }
}
