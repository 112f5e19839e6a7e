/*
 * An immutable vector-tree group holding transform values, a clip path and ordered child nodes,
 * which are read by index or by iteration. Equality and hashing cover all ten fields, so groups
 * built separately with the same content compare equal.
 */
package unnamed

import androidx.compose.runtime.Immutable

@Immutable
class VectorGroup(
    val name: String = "",
    val rotation: Float = 0f,
    val pivotX: Float = 0f,
    val pivotY: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val translationX: Float = 0f,
    val translationY: Float = 0f,
    val clipPathData: List<PathNode> = VectorDefaults.defaultPaths(),
    private val children: List<VectorNode> = emptyList()
) : VectorNode(), Iterable<VectorNode> {
    val childCount get() = children.size

    /**
     * Throws when index falls outside 0 until childCount, as the list lookup does.
     */
    fun childAt(index: Int) = children[index]

    // Read-only view over the children; remove() is not supported
    override operator fun iterator(): Iterator<VectorNode> = object : Iterator<VectorNode> {
        // Wrapping the list iterator keeps callers from casting it to a mutable one.
        val it = children.iterator()

        override fun hasNext(): Boolean = it.hasNext()

        override fun next(): VectorNode = it.next()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorGroup) return false
        if (name != other.name) return false

        if (rotation != other.rotation) return false
        if (pivotX != other.pivotX) return false
        if (pivotY != other.pivotY) return false
        if (scaleX != other.scaleX) return false
        if (scaleY != other.scaleY) return false
        if (translationX != other.translationX) return false
        if (translationY != other.translationY) return false

        if (clipPathData != other.clipPathData) return false
        // Lists compare element by element, so nested children are compared through their own
        // equals.
        if (children != other.children) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Each step multiplies by 31 before adding the next field, so with name hash n and
        // rotation hash r the result so far is 31n + r.
        result = 31 * result + rotation.hashCode()
        result = 31 * result + pivotX.hashCode()
        result = 31 * result + pivotY.hashCode()
        result = 31 * result + scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + translationX.hashCode()
        result = 31 * result + translationY.hashCode()
        result = 31 * result + clipPathData.hashCode()
        result = 31 * result + children.hashCode()
        return result
    }
}
