/*
 * Groups five order-related labels; positional construction follows the declared order booking,
 * orderState, payment, refund, shipping, so reordering them breaks positional callers.
 */
package app.ui.text

import app.res.ResourceIds

data class OrderLabels(
    val booking: TextRes = TextRes(ResourceIds.orderBooking),
    val orderState: TextRes = TextRes(ResourceIds.orderState),

    val payment: TextRes = TextRes(ResourceIds.orderPayment),
    val refund: TextRes = TextRes(ResourceIds.orderRefund),
    val shipping: TextRes = TextRes(ResourceIds.orderShipping)
)
