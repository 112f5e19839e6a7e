/*
 * Base for nodes that draw themselves into a DrawScope and can notify an optional listener, which
 * receives the node itself.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

abstract class DrawNode
{
    open var callback: ((drawNode: DrawNode) -> Unit)? = null

    fun invokeCallback()
    {
        callback?.invoke(this)
    }


    abstract fun draw(drawScope: DrawScope)
}
