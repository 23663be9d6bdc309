/*
 * Carries an order's refund date as a nullable string.
 */
package app.order.summary

data class RefundInfoState(
    val refundDate: String?
)
