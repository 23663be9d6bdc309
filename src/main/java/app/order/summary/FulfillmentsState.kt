/*
 * Pairs one fulfilment's optional tracking text, status and status colour with its product rows.
 */
package app.order.summary

import e01.c_2

data class FulfillmentsState(
    val trackingInfo: String?,
    val trackingState: OrderStatus?,
    val trackingStateColor: StatusColor?,
    val productListItemState: c_2<ProductListItemState>
)
