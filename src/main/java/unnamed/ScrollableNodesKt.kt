/*
 * Finds vertically scrollable nodes in a merged semantics tree. Small helpers test visibility,
 * read the scroll-by action and check the vertical range. collectCandidates uses them to report
 * each match with its nesting depth and its bounds in the root, rounded to whole pixels.
 */
package unnamed

fun MergedSemanticsNode.isVisible(): Boolean =
    !isTransparent && !this.config.contains(SemanticsKeys.invisibleToUser)

/**
 * Needs both a scroll-by action and a vertical range whose maximum is above zero; with no range it
 * is false.
 */
fun MergedSemanticsNode.canScrollVertically(): Boolean =
    this.scrollCaptureScrollByAction() != null &&
        this.config.getOrNull(SemanticsKeys.verticalScrollAxisRange)?.let { it.maxValue() > 0f } == true

fun MergedSemanticsNode.scrollCaptureScrollByAction(): (suspend (ScrollDelta) -> ScrollDelta)? =
    this.config.getOrNull(SemanticsActionKeys.scrollByOffset)

fun MergedSemanticsNode.getChildren(): List<MergedSemanticsNode> =
    this.childNodes(false, false, false)

/**
 * Walks the children of [fromNode] depth-first and reports every visible node with a
 * non-empty bounds that can scroll vertically; the children of such a node are searched
 * one level deeper.
 */
fun collectCandidates(
    fromNode: MergedSemanticsNode,
    depth: Int = 0,
    onCandidate: (node: ScrollCandidate) -> Unit
) {
    // The walk pops from the end of this stack, so it runs depth-first.
    val stack = ArrayVector(arrayOfNulls<MergedSemanticsNode>(16), 0)
    stack.addAll(stack.size(), fromNode.getChildren())
    while (stack.isNotEmpty()) {
        val node = stack.removeAt(stack.size() - 1) as MergedSemanticsNode
        // A skipped node's whole subtree is skipped with it.
        if (!node.isVisible() || node.config.contains(SemanticsKeys.disabled)) continue

        val coordinates = node.coordinator?.coordinates
            ?: ErrorHelpers.throwIllegalState("Expected semantics node to have a coordinator.")
        val boundsInRoot = roundToIntRect(calculateBoundsInRoot(coordinates))

        if (!boundsInRoot.isEmpty) {
            if (node.canScrollVertically()) {
                onCandidate(ScrollCandidate(node, depth + 1, boundsInRoot, coordinates))
                // A match is not pushed onto the stack. Its subtree is searched by recursion one
                // level deeper, so a top-level match reports depth 1 and a scrollable inside it
                // reports depth 2.
                collectCandidates(node, depth + 1, onCandidate)
            } else {
                stack.addAll(stack.size(), node.getChildren())
            }
        }
    }
}
