/*
 * Holds the labels of an order summary, each a TextRes with its own default ResourceIds entry;
 * these are label texts, not amounts.
 */
package app.ui.text

import app.res.ResourceIds

class OrderSummaryState(
    val deliveryFee: TextRes = TextRes(ResourceIds.orderSummaryDeliveryFee),
    val discount: TextRes = TextRes(ResourceIds.orderSummaryDiscount),
    val method: TextRes = TextRes(ResourceIds.orderSummaryMethod),
    val orderAmount: TextRes = TextRes(ResourceIds.orderSummaryOrderAmount),
    val tax: TextRes = TextRes(ResourceIds.orderSummaryTax),
    val total: TextRes = TextRes(ResourceIds.orderSummaryTotal)
)
