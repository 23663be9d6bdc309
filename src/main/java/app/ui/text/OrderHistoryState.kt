package app.ui.text

import app.res.ResourceIds

/**
 * Exposes the order history label, which defaults to its own resource id.
 */
class OrderHistoryState(
    val orderHistory: TextRes = TextRes(ResourceIds.orderHistory)
)
