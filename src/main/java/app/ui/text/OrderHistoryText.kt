package app.ui.text

import app.res.ResourceIds

/**
 * Holds the order history label, defaulting to a fixed resource id.
 */
class OrderHistoryText(
    val orderHistory: TextRes = TextRes(ResourceIds.GL)
)
