/*
 * Display data for one order: its status and status color, first item name, item count, payment
 * methods, formatted total and display id.
 */
package app.order.summary

data class OrderSummaryInfo(
    val imageUrl: String,
    val state: OrderStatus,
    val stateColor: StatusColor,
    val firstOrderItemName: String,
    val orderItemsCount: Int,
    val paymentMethods: List<String>,
    val formattedTotalAmount: String,
    val displayOrderId: String,
)
