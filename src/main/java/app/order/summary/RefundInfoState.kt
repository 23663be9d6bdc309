/*
 * Carries an order's formatted refunded amount as a nullable string.
 */
package app.order.summary

data class RefundInfoState(
    val refundDate: String?
)
