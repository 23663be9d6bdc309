/*
 * Groups an order's shipping address and recipient contact fields, each of which may be null.
 */
package app.order.summary

data class ShippingInfoState(
    val country: String?,
    val city: String?,
    val address1: String?,
    val address2: String?,
    val zipCode: String?,
    val name: String?,
    val phoneNumber: String?,
    val request: String? = null,
    val courier: String? = null,
    val invoiceNumber: String? = null
)
