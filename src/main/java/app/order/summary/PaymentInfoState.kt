/*
 * Payment amounts, already formatted for display; tax, discount, shipping and payment method names
 * may be null.
 */
package app.order.summary

data class PaymentInfoState(
    val itemsAmount: String,
    val taxAmount: String?,
    val discountAmount: String?,
    val shippingAmount: String?,
    val paymentMethodCount: Int,
    val paymentMethods: String?,
    val totalAmount: String,
    val usedPoints: String? = null,
)
