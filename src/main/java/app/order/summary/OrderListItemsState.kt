/*
 * Gathers one order entry for the list: id, fold flag, summary, fulfilments, items still
 * preparing, payment, and optional shipping, booking and refund sections.
 */
package app.order.summary

import kotlinx.collections.immutable.ImmutableList

data class OrderListItemsState(
    val id: String,
    val isFolded: Boolean,
    val orderSummaryInfo: OrderSummaryInfo,
    val fulfillments: ImmutableList<FulfillmentsState>,
    val preparingItems: ImmutableList<ProductListItemState>,
    val paymentInfoState: PaymentInfoState,
    val shippingInfoState: ShippingInfoState?,
    val bookingInfoState: BookingInfoState?,
    val refundInfoState: RefundInfoState?,
)
