// Walks Compose UI's internal node chain.
@file:JvmName("BringIntoViewHelper")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.scroll

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutNode
import app.util.trace.failCheck
import compose.scatter.GrowableList
import geometry.Bounds
import geometry.toBounds
import unit.toSize

/**
 * Finds the nearest ancestor node implementing [BringIntoViewResponder] and calls
 * [BringIntoViewResponder.bringIntoView] on it with the given bounds provider.
 * Without a provider, or when it returns null, this node's own bounds are used while attached.
 */
suspend fun DelegatableNode.notifyBringIntoView(
    boundsProvider: (() -> Bounds?)? = null,
) {
    // An unattached node returns here, so nothing is searched and no responder is called.
    if (!node.isAttached) return
    // This mask selects the responder node kind and is tested against each node's kindSet bits.
    val mask = NodeKind<BringIntoViewResponder>(524288).mask
    if (!node.isAttached) {
        failCheck("visitAncestors called on an unattached node")
    }
    // The search starts at the parent, so this node is never chosen as its own responder.
    var current: Modifier.Node? = node.parent
    var layout: LayoutNode? = requireLayoutNode()
    var target: Modifier.Node? = null
    search@ while (layout != null) {
        // The head's aggregate set covers the whole chain, so a layout node with no node of this
        // kind is skipped entirely.
        if ((layout.nodes.head.aggregateChildKindSet and mask) != 0) {
            while (current != null) {
                if ((current.kindSet and mask) != 0) {
                    var candidate: Modifier.Node? = current
                    var stack: GrowableList<Modifier.Node>? = null
                    // This is a depth-first walk over this node and its matching delegates. The
                    // first responder reached is the nearest one and ends the whole search.
                    while (candidate != null) {
                        if (candidate is BringIntoViewResponder) {
                            target = candidate
                            break@search
                        }
                        // Descend into delegates of matching kind; more than one is kept on a stack
                        if ((candidate.kindSet and mask) != 0 && candidate is DelegatingNode) {
                            var delegate: Modifier.Node? = candidate.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and mask) != 0) {
                                    // The first matching delegate becomes the next candidate
                                    // directly. From the second match on, that candidate and every
                                    // later match go on the stack, which pops the last one pushed
                                    // first.
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = GrowableList(arrayOfNulls<Modifier.Node>(16), 0)
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // With exactly one match, the walk continues with it and needs no
                            // stack.
                            if (count == 1) {
                                continue
                            }
                        }
                        // Otherwise the next pending node comes from the stack, and the loop ends
                        // once no candidate remains.
                        candidate = stack.pop()
                    }
                }
                current = current.parent
            }
        }
        layout = layout.parent
        // Each ancestor layout node is walked from its tail upward through parent.
        current = layout?.nodes?.tail
    }

    // When no responder exists anywhere up the tree, the request is dropped.
    if (target !is BringIntoViewResponder) return
    val structure = requireLayoutCoordinates()
    (target as BringIntoViewResponder).bringIntoView(structure) {
        // The provider runs again each time the responder asks. The fallback uses this node's size
        // and gives null once the coordinates are detached.
        boundsProvider?.invoke() ?: (if (structure.isAttached()) structure.size().toSize().toBounds() else null)
    }
}
