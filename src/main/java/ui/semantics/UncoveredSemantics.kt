/*
 * Walks a SemanticsTree from its outer node and collects, keyed by id, the nodes that still reach
 * an area not yet claimed by focusable or clickable nodes. A CoverageSet seeded with the outer
 * node's rect shrinks as such nodes are visited. A second set collects the rect of every visited
 * node and is shared by the whole recursion. Children are visited last to first, so later siblings
 * are processed before earlier ones and can shrink the coverage the earlier ones see.
 */
package ui.semantics

import android.os.Trace
import androidx.collection.IntObjectMap
import androidx.collection.MutableIntObjectMap
import androidx.collection.emptyIntObjectMap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsNode

/**
 * Fallback rect, 10 by 10 at the origin, for z() nodes whose parent is missing or not placed.
 */
private val defaultBounds = Rect(
    left = 0f,
    top = 0f,
    right = 10f,
    bottom = 10f
)

/**
 * This function returns all uncovered semantics nodes.
 */
fun getUncoveredSemanticsNodes(
    tree: SemanticsTree,
    // semantics id stored for the outer node
    customRootNodeId: Int,
    shouldIgnoreNode: (SemanticsNode) -> Boolean,
): IntObjectMap<SemanticsNodeInfo> {
    // The section is closed in finally, so the early empty return is traced as well.
    Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap")
    try {
        val outerNode = tree.toSemanticsNode()

        // An unplaced or detached outer node yields an empty map, and no walk takes place.
        if (!outerNode.s().isPlaced || !outerNode.s().isAttached) {
            return emptyIntObjectMap<SemanticsNodeInfo>()
        }

        val uncoveredNodes = MutableIntObjectMap<SemanticsNodeInfo>(48)

        val currentCoverage = CoverageSet().apply {
            add(outerNode.k().toCoverageRect())
        }

        // The outer node is passed both as outerNode and as the starting currentNode; the fresh
        // CoverageSet becomes currentBounds for the whole walk.
        addUncoveredNodes(
            currentCoverage,
            outerNode,
            customRootNodeId,
            uncoveredNodes,
            shouldIgnoreNode,
            outerNode,
            CoverageSet()
        )

        return uncoveredNodes
    } finally {
        Trace.endSection()
    }
}

private fun addUncoveredNodes(
    currentCoverage: CoverageSet,
    outerNode: SemanticsNode,
    customRootNodeId: Int,
    uncoveredNodes: MutableIntObjectMap<SemanticsNodeInfo>,
    shouldIgnoreNode: (SemanticsNode) -> Boolean,
    currentNode: SemanticsNode,
    currentBounds: CoverageSet,
) {
    val isTransparentOrInvisible =
        !currentNode.s().isPlaced || !currentNode.s().isAttached

    // Once nothing is left uncovered, only the outer node is still processed
    if (currentCoverage.isEmpty() && currentNode.q() != outerNode.q()) {
        return
    }

    // Nodes that are not placed or not attached stop here unless z() holds; those nodes still go
    // on.
    if (isTransparentOrInvisible && !currentNode.z()) {
        return
    }

    val currentBoundsRect = currentNode.x().toCoverageRect()
    // currentBounds is the same instance in every call, so rects added here stay for later
    // siblings and subtrees, and getBounds reflects everything added so far.
    currentBounds.add(currentBoundsRect)
    val nodeBounds = CoverageSet().apply {
        add(currentBoundsRect)
    }

    // The outer node is stored under customRootNodeId instead of its own q() value.
    val customID = if (currentNode.q() == outerNode.q()) {
        customRootNodeId
    } else {
        currentNode.q()
    }

    if (nodeBounds.covers(currentCoverage)) {
        uncoveredNodes[customID] =
            SemanticsNodeInfo(currentNode, currentBoundsRect)

        val children = currentNode.v()

        // Children are visited last to first
        for (index in children.size - 1 downTo 0) {
            val child = children[index]

            // An ignored child is skipped together with its whole subtree.
            if (shouldIgnoreNode(child)) {
                continue
            }

            addUncoveredNodes(currentCoverage, outerNode, customRootNodeId, uncoveredNodes,
                shouldIgnoreNode, child, currentBounds)
        }

        // Removal happens after the children, so descendants still see this node's rect as
        // uncovered, while siblings visited afterwards do not.
        if (isFocusableOrClickable(currentNode)) {
            currentCoverage.remove(currentBoundsRect)
        }
    } else {
        // When covers() fails, a z() node is still recorded, with its parent's bounds or the
        // fallback rect.
        if (currentNode.z()) {
            // Take the parent's bounds if it is placed, else the fixed default bounds
            val parentSyntaxInfo = currentNode.t()

            val bounds =
                if (parentSyntaxInfo != null && parentSyntaxInfo.r()?.isPlaced == true) {
                    parentSyntaxInfo.k()
                } else {
                    defaultBounds
                }

            uncoveredNodes[customID] =
                SemanticsNodeInfo(currentNode, bounds.toCoverageRect())
        } else {
            // Any other node is recorded only under customRootNodeId, which is the outer node or a
            // node whose q() equals that id.
            if (customID == customRootNodeId) {
                uncoveredNodes[customID] =
                    SemanticsNodeInfo(currentNode, currentBoundsRect)
            }
        }
    }
}

/**
 * A node counts as hidden when B() holds or when y() contains InvisibleToUser or
 * HideFromAccessibility.
 */
fun isHidden(node: SemanticsNode): Boolean {
    return node.B() ||
            node.y().contains(SemanticsProperties.InvisibleToUser) ||
            node.y().contains(SemanticsProperties.HideFromAccessibility)
}

/**
 * Only non-hidden nodes qualify, and then only when y().q() or y().g() is true; only these nodes
 * remove their rects from coverage.
 */
fun isFocusableOrClickable(node: SemanticsNode): Boolean {
    return !isHidden(node) &&
            (node.y().q() || node.y().g())
}
