/*
 * Gathers one order entry for the list: id, fold flag, summary, fulfilments, items still
 * preparing, payment, and optional shipping, booking and refund sections.
 */
package app.order.summary

import e01.c_2

data class OrderListItemsState(
    val id: String,
    val isFolded: Boolean,
    val orderSummaryInfo: OrderSummaryInfo,
    val fulfillments: c_2<FulfillmentsState>,
    val preparingItems: c_2<ProductListItemState>,
    val paymentInfoState: PaymentInfoState,
    val shippingInfoState: ShippingInfoState?,
    val bookingInfoState: BookingInfoState?,
    val refundInfoState: RefundInfoState?,
)
