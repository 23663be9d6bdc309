/*
 * Wraps one commerce order with its referenced products and derives display values from it.
 * Per-item status sets are built lazily from the order's refund, cancellation, return and
 * fulfillment records. Order-level and per-item status both rank refund over return over
 * cancellation, then fall back to payment state. Money is formatted in the order's payment
 * currency, and product details are resolved through findProduct.
 */
package com.dordavel.channel.desk.android.model.api.order

import app.util2.TextFormatter2
import app.order.summary.OrderStatus

data class CommerceOrderAndProducts(
    val order: CommerceOrder,
    val products: List<CommerceProduct>,
) {

    val orderId: String
    val displayOrderNumber: String

    /**
     * A missing order number becomes an empty display string rather than null.
     */
    init {
        this.orderId = order.extId
        this.displayOrderNumber = order.orderNumber ?: ""
    }

    val refundedItemIds: Set<String> by lazy {
        order.refunds.flatMap { it.refundItems }.map { it.extItemId }.toSet()
    }

    // Items that were refunded after cancellation count as refunded, not canceled.
    val canceledItemIds: Set<String> by lazy {
        order.cancellations.flatMap { it.cancellationItems }.map { it.extItemId }
            .filter { !refundedItemIds.contains(it) }.toSet()
    }

    val returnedItemIds: Set<String> by lazy {
        order.returns.flatMap { it.returnItems }.map { it.extItemId }.toSet()
    }

    private val fulfilledItemIds: Set<String> by lazy {
        order.fulfillments.flatMap { it.extItemIds }.toSet()
    }

    /**
     * Counts are compared with the item count, so an order takes a status only when that status
     * covers at least as many entries as it has items; otherwise payment state decides.
     */
    val orderDisplayState: OrderStatus by lazy {
        val itemsCount = order.items.size
        val refundedItemsCount = refundedItemIds.size
        // Unlike canceledItemIds, this counts every canceled item once, including refunded
        // ones. For example, with 3 items, 1 refunded and 2 canceled items, refunded 1
        // < 3 and canceled 2 < 3, so payment state decides.
        val canceledItemsCount =
            order.cancellations.flatMap { it.cancellationItems }.map { it.extItemId }.toSet().size
        val returnedItemsCount = returnedItemIds.size

        if (refundedItemsCount >= itemsCount) {
            return@lazy OrderStatus.Refunded
        }
        if (returnedItemsCount >= itemsCount) {
            return@lazy OrderStatus.Returned
        }
        if (canceledItemsCount >= itemsCount) {
            return@lazy OrderStatus.CanceledV2
        }
        // Reached only when no item-based status covers the whole order.
        if (order.payment.state == PaymentState.Refunded) {
            return@lazy OrderStatus.Refunded
        }
        if (order.payment.state == PaymentState.Paid) {
            return@lazy OrderStatus.Paid
        }

        return@lazy OrderStatus.Pending
    }

    /**
     * Items whose id appears in no fulfillment record.
     */
    val preparingItems: List<CommerceOrderItem> by lazy {
        order.items.filterNot {
            fulfilledItemIds.contains(it.extItemId)
        }
    }

    /**
     * Empty when the order has no items or the first item's product is not among products; a null
     * product id is looked up as an empty string.
     */
    val firstOrderItemName: String by lazy {
        val firstOrderItem = order.items.firstOrNull() ?: return@lazy ""
        this.findProduct(firstOrderItem.extProductId ?: "")?.name ?: ""
    }

    val firstProductImageUrl: String? by lazy {
        val firstOrderItem = order.items.firstOrNull() ?: return@lazy null
        this.findProduct(firstOrderItem.extProductId ?: "")?.imageUrl
    }

    /**
     * Unlike the lazy values, this is read once at construction.
     */
    val orderItemsCount: Int = order.items.size

    val paymentMethods: List<String> = order.payment.paymentMethods

    /**
     * A null amount is formatted as 0.0.
     */
    val formattedItemsAmount: String by lazy {
        TextFormatter2
            .formatCurrency(order.payment.itemsAmount ?: 0.0, order.payment.currency)
    }

    val formattedTaxAmount: String by lazy {
        TextFormatter2
            .formatCurrency(order.payment.taxAmount ?: 0.0, order.payment.currency)
    }

    val formattedDiscountAmount: String by lazy {
        TextFormatter2
            .formatCurrency(order.payment.discountAmount ?: 0.0, order.payment.currency)
    }

    val formattedShippingAmount: String by lazy {
        TextFormatter2
            .formatCurrency(order.payment.shippingAmount ?: 0.0, order.payment.currency)
    }

    val formattedTotalAmount: String by lazy {
        TextFormatter2
            .formatCurrency(order.payment.totalAmount, order.payment.currency)
    }

    /**
     * Each shipping field is null when the order has no shipping address.
     */
    val country: String? = order.shippingAddress?.country
    val city: String? = order.shippingAddress?.city
    val address1: String? = order.shippingAddress?.address1
    val address2: String? = order.shippingAddress?.address2
    val zipCode: String? = order.shippingAddress?.zipcode
    val name: String? = order.shippingAddress?.name
    val phoneNumber: String? = order.shippingAddress?.phoneNumber

    /**
     * Linear scan returning the first product whose extId matches.
     */
    fun findProduct(extProductId: String): CommerceProduct? {
        return this.products.find { product ->
            product.extId == extProductId
        }
    }

    fun getItemPrice(item: CommerceOrderItem): String {
        return TextFormatter2
            .formatCurrency(item.amount, order.payment.currency)
    }

    /**
     * Unit amount times quantity, for example 2.5 × 3 = 7.5, before formatting.
     */
    fun getItemTotalPrice(item: CommerceOrderItem): String {
        val amount = item.amount * item.quantity
        return TextFormatter2
            .formatCurrency(amount, order.payment.currency)
    }

    fun getItemsInFulfillment(fulfillment: CommerceOrderFulfillment): List<CommerceOrderItem> {
        return order.items.filter {
            fulfillment.extItemIds.contains(it.extItemId)
        }
    }

    /**
     * Uses the same precedence as orderDisplayState, but by membership of this one item's id.
     */
    fun getOrderItemDisplayState(
        item: CommerceOrderItem,
    ): OrderStatus {
        if (refundedItemIds.contains(item.extItemId)) {
            return OrderStatus.Refunded
        }
        if (returnedItemIds.contains(item.extItemId)) {
            return OrderStatus.Returned
        }
        if (canceledItemIds.contains(item.extItemId)) {
            return OrderStatus.CanceledV2
        }
        if (order.payment.state == PaymentState.Refunded) {
            return OrderStatus.Refunded
        }
        if (order.payment.state == PaymentState.Paid) {
            return OrderStatus.Paid
        }

        return OrderStatus.Pending
    }

    fun getProductVariantOptions(item: CommerceOrderItem): List<String> {
        // Returns an empty list when either the product or its matching variant is missing.
        val product = this.findProduct(item.extProductId ?: "") ?: return listOf()
        val productVariant =
            product.variants?.find { it.extVariantId == item.extVariantId } ?: return listOf()

        // Null and blank option values are dropped.
        return productVariant.options.mapNotNull { it.value?.takeIf { option -> !option.isBlank() } }
    }
}
