/*
 * Wraps a root LayoutNode, its outer semantics modifier node and an id-to-LayoutNode map.
 * Semantics can then be looked up by id, turned into a root SemanticsNode, and reported as changed
 * to every registered observer.
 */
package ui.semantics

import androidx.collection.IntObjectMap
import androidx.collection.MutableObjectList
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsInfo
import androidx.compose.ui.semantics.SemanticsNode

class SemanticsTree(
    private val rootNode: LayoutNode,
    private val outerSemanticsNode: OuterSemanticsModifierNode,
    private val nodes: IntObjectMap<LayoutNode>,
) {
    /**
     * Callers add and remove observers directly; the capacity of 2 only sizes the initial backing
     * array.
     */
    val observers = MutableObjectList<SemanticsObserver>(2)

    fun getRootInfo(): SemanticsInfo {
        return rootNode
    }

    fun findSemanticsInfo(semanticsId: Int): SemanticsInfo? {
        // Returns null when no node was stored under that id.
        return nodes.get(semanticsId)
    }

    /**
     * Builds a new SemanticsNode on every call with a fresh, empty SemanticsConfiguration; nothing
     * is cached.
     */
    fun toSemanticsNode(): SemanticsNode {
        return SemanticsNode(
            outerSemanticsNode,
            false,
            rootNode,
            SemanticsConfiguration()
        )
    }

    fun notifyObservers(
        semanticsInfo: SemanticsInfo,
        previousSemanticsConfiguration: SemanticsConfiguration,
    ) {
        observers.forEach {
            it.onChanged(semanticsInfo, previousSemanticsConfiguration)
        }
    }
}
