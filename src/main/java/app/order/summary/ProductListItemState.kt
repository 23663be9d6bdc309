/*
 * Holds one product row's display values: status with its colour, name, quantity, variant options
 * and preformatted unit and total prices.
 */
package app.order.summary

data class ProductListItemState(
    val imageUrl: String?,
    val state: OrderStatus,
    val stateColor: StatusColor,
    val productName: String,
    val quantity: Double,
    val productVariantOptions: List<String>,
    val formattedPrice: String,
    val formattedTotalPrice: String,
    val variant: String? = null
)
