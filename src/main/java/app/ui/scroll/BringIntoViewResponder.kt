package app.ui.scroll

import androidx.compose.ui.node.DelegatableNode
import geometry.Bounds
import layout.Coordinates

/**
 * Implemented by nodes that can respond to bring into view requests.
 */
interface BringIntoViewResponder : DelegatableNode {
    /**
     * Bring the item at the bounds to the visible region.
     *
     * @param boundsProvider A function producing the current local bounds of the child at
     * [childCoordinates]. It may return null.
     */
    suspend fun bringIntoView(
        childCoordinates: Coordinates,
        boundsProvider: () -> Bounds?
    )
}
