/*
 * Gathers the alignment line positions that an owner's placed children report, carries each one up
 * the coordinator chain to the owner's inner coordinator, and keeps the results in
 * alignmentLinesMap. recalculate rebuilds that map, and it lays out any dirty child first so the
 * child's own map is current before it is read. The request flags record which passes depend on
 * the lines. propagateDirty turns those flags into measure or layout requests up the parent chain,
 * and updateAlignedOwner uses them to pick the nearest owner that has requests. The three abstract
 * methods supply the coordinator-specific maths.
 */
package unnamed

import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.NodeCoordinator
import kotlin.math.roundToInt

sealed class AlignmentLines(
    val `owner`: AlignmentLinesOwner,
) {

    var parentMeasureRequired: Boolean = false
    var parentLayoutRequired: Boolean = false
    var childLayoutRequired: Boolean = false
    var selfMeasureRequired: Boolean = false
    var selfLayoutRequired: Boolean = false
    var alignedOwner: AlignmentLinesOwner? = null

    /**
     * Starts true so the first query forces a recalculate; reset sets it back to true and
     * recalculate clears it.
     */
    var dirty: Boolean = true

    val alignmentLinesMap: MutableMap<AlignmentLine, Int> = hashMapOf()

    private fun updateAlignmentLine(
        line: AlignmentLine,
        linePosition: Int,
        coordinator: NodeCoordinator,
    ) {
        // The line value is put on both axes so the coordinator steps can move it; only the axis
        // that matches the line type is read at the end.
        var position = offsetOf(
            x = linePosition.toFloat(),
            y = linePosition.toFloat(),
        )
        var currentWrapper = coordinator
        do {
            position = calculateAlignmentPosition(coordinator = currentWrapper, position = position)
            // Assumes each coordinator up the chain has a wrappedBy until owner.innerCoordinator
            // is reached, or the !! throws; the owner's inner coordinator itself is never mapped
            // here.
            currentWrapper = currentWrapper.wrappedBy!!
            if (currentWrapper == owner.innerCoordinator) break
            val map = calculateAlignmentLinesMap(currentWrapper)
            // An intermediate coordinator that defines the same line overrides the value carried
            // up so far, and the walk continues upward from there.
            if (line in map) {
                position = calculateAlignmentLine(currentWrapper, line).toFloat()
                    .let { offsetOf(x = it, y = it) }
            }
        } while (true)

        val offset = if (line is HorizontalAlignmentLine) position.y else position.x
        // Lines that repeat across children or coordinators are combined with line.merge instead
        // of being overwritten; the float is rounded first, so 14.6 becomes 15.
        alignmentLinesMap[line] = if (line in alignmentLinesMap) {
            line.merge(alignmentLinesMap.getValue(line), offset.roundToInt())
        } else {
            offset.roundToInt()
        }
    }

    /**
     * parentLayoutRequired is left out, so a parent layout dependency alone does not make this
     * owner an aligned owner.
     */
    fun hasRequests(): Boolean =
        parentMeasureRequired || childLayoutRequired || selfMeasureRequired || selfLayoutRequired

    fun hasAlignedOwner(): Boolean {
        updateAlignedOwner()
        return alignedOwner != null
    }

    fun propagateDirty() {
        dirty = true
        // At the root the method returns here, so only dirty is set and neither parent nor self
        // requests are made.
        val parent = owner.parentAlignmentLinesOwner ?: return
        if (parentMeasureRequired) {
            parent.requestMeasure()
        } else if (childLayoutRequired || parentLayoutRequired) {
            parent.requestLayout()
        }
        if (selfMeasureRequired) {
            owner.requestMeasure()
        }
        if (selfLayoutRequired) {
            owner.requestLayout()
        }
        // Climbs one level per call until it reaches an owner with no parent alignment lines
        // owner.
        parent.alignmentLines.propagateDirty()
    }

    fun recalculate() {
        alignmentLinesMap.clear()
        owner.forEachChildAlignmentLinesOwner {
            // Unplaced children add nothing, even if they define lines.
            if (!it.isPlaced) return@forEachChildAlignmentLinesOwner

            if (it.alignmentLines.dirty) {
                // Laying out a dirty child refreshes its alignmentLinesMap before the loop below
                // reads it.
                it.layoutChildren()
            }

            for ((line, linePosition) in it.alignmentLines.alignmentLinesMap) {
                updateAlignmentLine(line, linePosition, it.innerCoordinator)
            }

            // Lines defined by coordinators between the child's inner coordinator and this owner's
            // inner coordinator are added too, each one mapped upward from its own coordinator.
            var currentWrapper = it.innerCoordinator.wrappedBy!!
            while (currentWrapper != owner.innerCoordinator) {
                for (line in calculateAlignmentLinesMap(currentWrapper).keys) {
                    updateAlignmentLine(
                        line = line,
                        linePosition = calculateAlignmentLine(currentWrapper, line),
                        coordinator = currentWrapper,
                    )
                }
                currentWrapper = currentWrapper.wrappedBy!!
            }
        }

        // The owner's own inner coordinator lines are added last, and they replace any merged
        // value for the same line.
        alignmentLinesMap += calculateAlignmentLinesMap(owner.innerCoordinator)

        dirty = false
    }

    private fun updateAlignedOwner() {
        // The local owner shadows the property and holds the chosen aligned owner. The order is:
        // this owner if it has requests; otherwise the parent's aligned owner if that one has
        // requests; otherwise a stale aligned owner is replaced by its parent's refreshed aligned
        // owner. The early returns keep the current value.
        val owner =
            if (hasRequests()) {
                owner
            } else {
                val parent = owner.parentAlignmentLinesOwner ?: return
                val parentAlignedOwner = parent.alignmentLines.alignedOwner
                if (parentAlignedOwner != null && parentAlignedOwner.alignmentLines.hasRequests()) {
                    parentAlignedOwner
                } else {
                    val thisAlignedOwner = alignedOwner
                    if (thisAlignedOwner == null || thisAlignedOwner.alignmentLines.hasRequests()) {
                        return
                    }

                    // Our aligned owner doesn't have requests, need to update it.
                    thisAlignedOwner.parentAlignmentLinesOwner?.run {
                        alignmentLines.updateAlignedOwner()
                    }
                    // The stale owner's parent was refreshed just above, so the value read here
                    // reflects current requests and may be null.
                    thisAlignedOwner.parentAlignmentLinesOwner?.alignmentLines?.alignedOwner
                }
            }
        this.alignedOwner = owner
    }

    /**
     * Clears every flag and the aligned owner, and marks the map dirty so it is rebuilt on the
     * next recalculate.
     */
    fun reset() {
        dirty = true
        parentMeasureRequired = false
        parentLayoutRequired = false
        childLayoutRequired = false
        selfMeasureRequired = false
        selfLayoutRequired = false
        alignedOwner = null
    }

    /**
     * Applied once per step of the walk in updateAlignmentLine, before it moves on to the wrapping
     * coordinator.
     */
    abstract fun calculateAlignmentPosition(
        coordinator: NodeCoordinator,
        position: Long,
    ): Long

    abstract fun calculateAlignmentLinesMap(
        coordinator: NodeCoordinator,
    ): Map<AlignmentLine, Int>

    abstract fun calculateAlignmentLine(
        coordinator: NodeCoordinator,
        alignment: AlignmentLine,
    ): Int
}
