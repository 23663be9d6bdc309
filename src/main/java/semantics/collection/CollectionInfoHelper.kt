/*
 * Fills Android accessibility collection and collection-item info for Compose semantics nodes. An
 * explicit value under SemanticsProperties.CollectionInfo for the container, or SemanticsProperties.CollectionItemInfo for an item, is copied as
 * is. Otherwise, when the container carries SemanticsProperties.SelectableGroup, its children carrying SemanticsProperties.Selected are
 * treated as a single row or column. isHorizontallyStacked picks that orientation from the
 * children's positions, and setCollectionItemInfo repeats the same child scan, so each item's
 * index agrees with the container's shape.
 */
package semantics.collection

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.geometry.Offset
import kotlin.math.abs

object CollectionInfoHelper {

    private fun isHorizontallyStacked(items: List<SemanticsNode>): Boolean {
        // Zero or one item counts as horizontal, which gives 1 row and n columns.
        if (items.size < 2) return true

        // There is one packed dx/dy pair per pair of neighbouring items. For positions (0,0),
        // (100,0) and (200,5), axisDistance yields (100,0) and (100,5).
        val axisDeltas = items
            .zipWithNext { prev, last ->
                axisDistance(prev.k().i(), last.k().i())
            }.map {
                Offset.d(Offset.e(it))
            }

        // The summed deltas hold x in the high and y in the low 32 bits.
        val total = axisDeltas.reduce { acc, next -> Offset.d(Offset.q(acc.t(), next.t())) }.t()
        // The result is horizontal only when the y total is strictly below the x total. With the
        // pairs above, x is 200 and y is 5, so the result is true; a tie returns false.
        return Float.fromBits((total and 0xFFFFFFFFL).toInt()) < Float.fromBits((total shr 32).toInt())
    }

    /**
     * True when getOrNull returns non-null for either SemanticsProperties.CollectionInfo or SemanticsProperties.SelectableGroup in the node's
     * config.
     */
    fun hasCollectionInfo(node: SemanticsNode): Boolean {
        return node.p().let { config ->
            config.getOrNull(SemanticsProperties.CollectionInfo) != null ||
                    config.getOrNull(SemanticsProperties.SelectableGroup) != null
        }
    }

    private fun isInvalidCollectionInfo(info: CollectionInfo): Boolean {
        // A negative value in either field marks the info invalid; toCollectionInfo passes b() as
        // the row count and a() as the column count.
        return info.b() < 0 || info.a() < 0
    }

    fun setCollectionInfo(
        node: SemanticsNode,
        info: AccessibilityNodeInfoCompat
    ) {
        val config = node.p()
        val collectionInfo = config.getOrNull(SemanticsProperties.CollectionInfo)
        // An explicit value takes precedence and ends the method, so the children are never
        // scanned.
        if (collectionInfo != null) {
            info.setCollectionInfo(toCollectionInfo(collectionInfo))
            return
        }

        val items = mutableListOf<SemanticsNode>()
        val hasGroupKey = config.getOrNull(SemanticsProperties.SelectableGroup) != null
        // Without the F key the list stays empty, and no collection info is set at all.
        if (hasGroupKey) {
            for (it in node.v()) {
                if (it.p().d(SemanticsProperties.Selected)) {
                    items.add(it)
                }
            }
        }

        if (items.isNotEmpty()) {
            val isHorizontal = isHorizontallyStacked(items)
            // Three side-by-side items give obtain(1, 3, ...) and three stacked ones give
            // obtain(3, 1, ...). The collection is never hierarchical and has no selection mode.
            info.setCollectionInfo(
                CollectionInfoCompat.obtain(
                    if (isHorizontal) 1 else items.size,
                    if (isHorizontal) items.size else 1,
                    false,
                    CollectionInfoCompat.SELECTION_MODE_NONE
                )
            )
        }
    }

    fun setCollectionItemInfo(
        node: SemanticsNode,
        info: AccessibilityNodeInfoCompat
    ) {
        val config = node.p()
        // The explicit item value is applied first. The derived value below, when it applies, is
        // set afterwards and replaces it.
        config.getOrNull(SemanticsProperties.CollectionItemInfo)?.let {
            info.setCollectionItemInfo(toCollectionItemInfo(it, node))
        }
        node.t()?.let { parent ->
            if (parent.p().getOrNull(SemanticsProperties.SelectableGroup) != null) {
                val parentInfo = parent.p().getOrNull(SemanticsProperties.CollectionInfo)
                // A parent explicit value with a negative row or column count suppresses the
                // derived item info.
                if (parentInfo == null || !isInvalidCollectionInfo(parentInfo)) {
                    if (node.p().d(SemanticsProperties.Selected)) {
                        val items = mutableListOf<SemanticsNode>()
                        var indexOnLine = 0
                        for (it in parent.v()) {
                            if (it.p().d(SemanticsProperties.Selected)) {
                                items.add(it)
                                // indexOnLine counts the qualifying siblings placed strictly
                                // before this node. With place orders 0, 1 and 2, the node at 2
                                // gets index 2.
                                if (it.s().`getPlaceOrder$ui`() < node.s().`getPlaceOrder$ui`()) {
                                    indexOnLine++
                                }
                            }
                        }
                        if (items.isNotEmpty()) {
                            val isHorizontal = isHorizontallyStacked(items)
                            val selected = node.p().m(SemanticsProperties.Selected) { false }
                            // A horizontal line puts the item at row 0, column indexOnLine; a
                            // vertical one puts it at row indexOnLine, column 0. Both spans are 1,
                            // and the item is never a heading.
                            CollectionItemInfoCompat.obtain(
                                if (isHorizontal) 0 else indexOnLine,
                                1,
                                if (isHorizontal) indexOnLine else 0,
                                1,
                                false,
                                selected
                            )?.let {
                                info.setCollectionItemInfo(it)
                            }
                        }
                    }
                }
            }
        }
    }

    // Packs the absolute x and y differences of two packed positions into one long, x in the high bits.
    private fun axisDistance(prev: Long, last: Long): Long {
        val dx = abs(Float.fromBits((prev shr 32).toInt()) - Float.fromBits((last shr 32).toInt()))
        val dy = abs(Float.fromBits((prev and 0xFFFFFFFFL).toInt()) - Float.fromBits((last and 0xFFFFFFFFL).toInt()))
        // The y bits are masked after widening, so a sign-extended int cannot spill into the x
        // half.
        return (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /**
     * Rows come from b() and columns from a(), the same fields isInvalidCollectionInfo checks.
     */
    private fun toCollectionInfo(info: CollectionInfo) =
        CollectionInfoCompat.obtain(
            info.b(),
            info.a(),
            false,
            CollectionInfoCompat.SELECTION_MODE_NONE
        )

    private fun toCollectionItemInfo(
        info: CollectionItemInfo,
        itemNode: SemanticsNode
    ): CollectionItemInfoCompat {
        // The arguments follow obtain's order: c() and d() are the row index and span, and a() and
        // b() the column index and span.
        return CollectionItemInfoCompat.obtain(
            info.c(),
            info.d(),
            info.a(),
            info.b(),
            false,
            itemNode.p().m(SemanticsProperties.Selected) { false }
        )
    }
}
