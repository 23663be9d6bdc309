/*
 * Finds vertically scrollable semantics nodes for scroll capture by walking the tree from a root
 * node with an explicit stack. For each candidate it calls back with the node, its nesting depth,
 * its integer bounds and its layout coordinates. canScrollVertically decides what counts as
 * scrollable, using lanreVanScrollByAction and the vertical scroll range.
 * collectScrollCandidates recurses into every candidate with the depth raised by one, so depth
 * counts scrollable ancestors rather than tree levels.
 */
package lanrevan

import androidx.compose.ui.semantics.SemanticsNode
import app.check2.fail
import collection.GrowableArray
import geometry.toIntRect
import layout.bounds
import semantics.ActionKeys
import semantics.PropertyKeys
import semantics.getOrNull
import ui.semantics.isHidden

/**
 * Heuristic to determine whether a node can scroll vertically: it needs a scroll-by action and a
 * vertical range whose maximum is above zero.
 */
private fun canScrollVertically(node: SemanticsNode): Boolean {
  val scrollByAction = node.lanreVanScrollByAction()
  val verticalRange = node.y().getOrNull(PropertyKeys.verticalScrollAxisRange)
  return scrollByAction != null &&
    verticalRange != null &&
    verticalRange.maxValue() > 0f
}

fun SemanticsNode.lanreVanScrollByAction() = y().getOrNull(ActionKeys.scrollBy)

/**
 * Walks the descendants of [fromNode] and reports every visible node with non-empty bounds that can
 * scroll vertically, then continues inside it one level deeper. Nodes that cannot scroll are not
 * reported, but their children are still searched at the same depth.
 */
internal fun collectScrollCandidates(
  fromNode: SemanticsNode,
  depth: Int = 0,
  onCandidate: (LanreVanCandidate) -> Unit,
) {
  // Explicit stack with room for 16 nodes before it grows; popping from the end makes the walk
  // depth-first.
  val stack = GrowableArray<SemanticsNode>(arrayOfNulls(16), 0)
  stack.addAll(stack.size, fromNode.getChildren())
  while (stack.size != 0) {
    val node = stack.removeAt(stack.size - 1)
    // A node that fails either check is skipped with its whole subtree, because its children are
    // never pushed.
    if (!isHidden(node) && !node.y().d(PropertyKeys.disabled)) {
      val coordinator = node.f() ?: fail("Expected semantics node to have a coordinator.")
      val coordinates = coordinator.coordinates
      val nodeBounds = coordinates.bounds().toIntRect()
      // Zero-area nodes are dropped together with their subtree for the same reason.
      if (nodeBounds.isEmpty) {
        continue
      }
      // Pass-through: a non-scrolling node's children are searched at the same depth, so a
      // scroller nested only in plain containers still gets depth + 1.
      if (!canScrollVertically(node)) {
        stack.addAll(stack.size, node.getChildren())
        continue
      }
      val childDepth = depth + 1
      onCandidate(LanreVanCandidate(node, childDepth, nodeBounds, coordinates))
      // The candidate is reported before its descendants, which this recursive call reports one
      // level deeper; the loop then continues with the remaining siblings.
      collectScrollCandidates(node, childDepth, onCandidate)
    }
  }
}

private fun SemanticsNode.getChildren(): List<SemanticsNode> = n(false, false, false)
