/*
 * Lists the order, shipping and booking states. Each V1 and V2 pair is a separate constant.
 * Unknown is last, with ordinal 18.
 */
package app.order.summary

enum class OrderStatus {
    Pending,
    Paid,
    Canceling,
    CanceledV1,
    CanceledV2,
    Shipping,
    DeliveredV1,
    DeliveredV2,
    Returning,
    Returned,
    Booked,
    Exchanging,
    Exchanged,
    Standby,
    InTransit,
    Failure,
    ReadyForTransit,
    Refunded,
    Unknown
}
