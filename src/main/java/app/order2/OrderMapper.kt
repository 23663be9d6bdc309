/*
 * Turns two kinds of order response into the same list of OrderListItemsState, so one order screen
 * can show both. Commerce orders are first grouped into order-and-products objects, which supply
 * display states, prices and lookups. Legacy orders are read directly, and their item states are
 * translated by toDisplayState. The two paths colour statuses differently: commerce uses
 * toStateColor and legacy uses toLabelColor, so Pending is Orange on one path and Neutral on the
 * other. The functions keep no state, and every nested list is turned into a persistent list.
 */
package app.order2

import app.order.summary.BookingInfoState
import app.order.summary.FulfillmentsState
import app.order.summary.OrderListItemsState
import app.order.summary.OrderStatus
import app.order.summary.OrderSummaryInfo
import app.order.summary.PaymentInfoState
import app.order.summary.ProductListItemState
import app.order.summary.RefundInfoState
import app.order.summary.ShippingInfoState
import app.order.summary.StatusColor
import app.util2.TextFormatter2
import com.dordavel.channel.desk.android.model.api.order.FulfillmentState
import com.dordavel.channel.desk.android.model.api.order.legacy.LegacyAppOrderState
import com.dordavel.channel.desk.android.model.api.order.legacy.LegacyOrderType
import com.dordavel.channel.desk.android.model.api.order.toCommerceOrderAndProductsList
import com.dordavel.channel.desk.android.model.response.CommerceOrdersResponse
import com.dordavel.channel.desk.android.model.response.LegacyAppOrdersResponse
import kotlinx.collections.immutable.toPersistentList

/**
 * Builds one list entry for each object returned by toCommerceOrderAndProductsList. Commerce
 * entries never carry booking or refund sections, so both are always null.
 */
fun CommerceOrdersResponse.toCommerceOrders(): List<OrderListItemsState> {
    return toCommerceOrderAndProductsList().map { orderAndProducts ->
        val stateColor: StatusColor = orderAndProducts.orderDisplayState.toStateColor()

        // The summary reuses formattedTotalAmount as the price text. Further down, the payment
        // section joins the methods with joinToString's default comma-space separator, so ["Card",
        // "Cash"] becomes "Card, Cash" with paymentCount 2.
        OrderListItemsState(
            id = orderAndProducts.orderId,
            isFolded = true,
            orderSummaryInfo = OrderSummaryInfo(
                imageUrl = orderAndProducts.firstProductImageUrl ?: "",
                state = orderAndProducts.orderDisplayState,
                stateColor = stateColor,
                firstOrderItemName = orderAndProducts.firstOrderItemName,
                orderItemsCount = orderAndProducts.orderItemsCount,
                paymentMethods = orderAndProducts.paymentMethods,
                formattedTotalAmount = orderAndProducts.formattedTotalAmount,
                displayOrderId = orderAndProducts.displayOrderNumber
            ),
            fulfillments = orderAndProducts.order.fulfillments.map { fulfillment ->
                val items = orderAndProducts.getItemsInFulfillment(fulfillment)
                val trackingInfo = fulfillment.trackingInfo

                // Status and colour come straight from the fulfillment state, not through
                // toStateColor, but they agree with it: InTransit gives Cobalt, DeliveredV2 gives
                // Green, Failure gives Red and ReadyForTransit gives Cobalt.
                FulfillmentsState(
                    trackingInfo = trackingInfo,
                    trackingState = when (fulfillment.state) {
                        FulfillmentState.InTransit -> OrderStatus.InTransit
                        FulfillmentState.Delivered -> OrderStatus.DeliveredV2
                        FulfillmentState.Failure -> OrderStatus.Failure
                        // Fulfilled, ReadyForTransit and Unknown all collapse into
                        // ReadyForTransit, so the UI cannot tell these three states apart.
                        FulfillmentState.Fulfilled,
                        FulfillmentState.ReadyForTransit,
                        FulfillmentState.Unknown -> OrderStatus.ReadyForTransit
                    },
                    trackingStateColor = when (fulfillment.state) {
                        FulfillmentState.InTransit -> StatusColor.Cobalt
                        FulfillmentState.Delivered -> StatusColor.Green
                        FulfillmentState.Failure -> StatusColor.Red
                        // Must stay in step with the status branch above. For example, a Fulfilled
                        // fulfillment shows ReadyForTransit in Cobalt.
                        FulfillmentState.Fulfilled,
                        FulfillmentState.ReadyForTransit,
                        FulfillmentState.Unknown -> StatusColor.Cobalt
                    },
                    productListItemState = items.map { orderItem ->
                        val product =
                            orderAndProducts.findProduct(orderItem.extProductId ?: "")
                        // A null extProductId is passed to findProduct as an empty string. When
                        // findProduct returns null, the thumbnail stays null and the product name
                        // falls back to an empty string.
                        val orderItemDisplayState =
                            orderAndProducts.getOrderItemDisplayState(orderItem)

                        // This item construction is repeated for the preparing items below. A
                        // change to one copy needs the same change in the other, or fulfilled and
                        // preparing rows will render differently.
                        ProductListItemState(
                            imageUrl = product?.imageUrl,
                            state = orderItemDisplayState,
                            stateColor = orderItemDisplayState.toStateColor(),
                            productName = product?.name ?: "",
                            quantity = orderItem.quantity,
                            productVariantOptions = orderAndProducts.getProductVariantOptions(orderItem),
                            formattedPrice = orderAndProducts.getItemPrice(orderItem),
                            formattedTotalPrice = orderAndProducts.getItemTotalPrice(orderItem)
                        )
                    }.toPersistentList()
                )
            }.toPersistentList(),
            preparingItems = orderAndProducts.preparingItems.map { orderItem ->
                val product = orderAndProducts.findProduct(orderItem.extProductId ?: "")
                // Preparing items are built exactly like the fulfillment items above, with the
                // same product lookup and the same state colour rule.
                val orderItemDisplayState = orderAndProducts.getOrderItemDisplayState(orderItem)

                ProductListItemState(
                    imageUrl = product?.imageUrl,
                    state = orderItemDisplayState,
                    stateColor = orderItemDisplayState.toStateColor(),
                    productName = product?.name ?: "",
                    quantity = orderItem.quantity,
                    productVariantOptions = orderAndProducts.getProductVariantOptions(orderItem),
                    formattedPrice = orderAndProducts.getItemPrice(orderItem),
                    formattedTotalPrice = orderAndProducts.getItemTotalPrice(orderItem)
                )
            }.toPersistentList(),
            paymentInfoState = PaymentInfoState(
                itemsAmount = orderAndProducts.formattedItemsAmount,
                taxAmount = orderAndProducts.formattedTaxAmount,
                discountAmount = orderAndProducts.formattedDiscountAmount,
                shippingAmount = orderAndProducts.formattedShippingAmount,
                paymentMethodCount = orderAndProducts.paymentMethods.size,
                paymentMethods = orderAndProducts.paymentMethods.joinToString(),
                totalAmount = orderAndProducts.formattedTotalAmount
            ),
            shippingInfoState = ShippingInfoState(
                country = orderAndProducts.country,
                city = orderAndProducts.city,
                address1 = orderAndProducts.address1,
                address2 = orderAndProducts.address2,
                zipCode = orderAndProducts.zipCode,
                name = orderAndProducts.name,
                phoneNumber = orderAndProducts.phoneNumber
            ),
            bookingInfoState = null,
            refundInfoState = null
        )
    }
}

/**
 * Converts legacy orders. Item states go through toDisplayState and colours through toLabelColor.
 * Shipping and booking sections are filled according to the order type.
 */
fun LegacyAppOrdersResponse.toLegacyOrders(): List<OrderListItemsState> {
    // Because of mapNotNull, the result can be shorter than orders. With three orders of which one
    // has no items, two entries are returned.
    return orders.mapNotNull { legacyOrder ->
        // Orders without any item are skipped.
        val mainProduct = legacyOrder.items.firstOrNull() ?: return@mapNotNull null
        // The summary status comes from the first item's state only. For items [Shipping,
        // Delivered], the summary shows Shipping in Cobalt.
        val orderDisplayState = mainProduct.state.toDisplayState()

        // The payment methods list always holds exactly one entry, legacyOrder.method. The summary
        // price formats totalAmount in the order's currency, while the payment section's total
        // uses formattedChargeAmount. A refund section appears only when refundedAt is non-null,
        // and it holds refundAmount formatted in the order's currency.
        OrderListItemsState(
            id = legacyOrder.id,
            isFolded = true,
            orderSummaryInfo = OrderSummaryInfo(
                imageUrl = mainProduct.imageUrl ?: "",
                state = orderDisplayState,
                stateColor = orderDisplayState.toLabelColor(),
                firstOrderItemName = mainProduct.name,
                orderItemsCount = legacyOrder.items.size,
                paymentMethods = listOf(legacyOrder.method),
                formattedTotalAmount = TextFormatter2.formatCurrency(
                    legacyOrder.totalAmount,
                    currencyCode = legacyOrder.currency
                ),
                displayOrderId = legacyOrder.id
            ),
            fulfillments = legacyOrder.fulfillmentItems.map { fulfillment ->
                val ( placedOrder, products ) = fulfillment

                // Each fulfillment entry is destructured into the placed order, which supplies the
                // tracking info, and its products. Legacy fulfillments always have a null status
                // and a null colour.
                FulfillmentsState(
                    trackingInfo = placedOrder.trackingInfo,
                    trackingState = null,
                    trackingStateColor = null,
                    productListItemState = products.map { product ->
                        val displayState = product.state.toDisplayState()

                        // A null quantity becomes 0.0 and also zeroes the total. An amount of 1500
                        // with quantity 3 formats 4500 in the order's currency. Options keep only
                        // the property map's values, in its iteration order, and drop the keys.
                        ProductListItemState(
                            imageUrl = product.imageUrl,
                            state = displayState,
                            stateColor = displayState.toLabelColor(),
                            productName = product.name,
                            quantity = product.quantity?.toDouble() ?: 0.0,
                            productVariantOptions = product.property.values.toList(),
                            formattedPrice = TextFormatter2.formatCurrency(
                                product.amount,
                                currencyCode = legacyOrder.currency
                            ),
                            formattedTotalPrice = TextFormatter2.formatCurrency(
                                product.amount * (product.quantity ?: 0),
                                currencyCode = legacyOrder.currency
                            )
                        )
                    }.toPersistentList()
                )
            }.toPersistentList(),
            preparingItems = legacyOrder.preparingItems.map { product ->
                val displayState = product.state.toDisplayState()

                // Same construction as the fulfillment products above, applied to preparingItems.
                // Keep the two copies aligned.
                ProductListItemState(
                    imageUrl = product.imageUrl,
                    state = displayState,
                    stateColor = displayState.toLabelColor(),
                    productName = product.name,
                    quantity = product.quantity?.toDouble() ?: 0.0,
                    productVariantOptions = product.property.values.toList(),
                    formattedPrice = TextFormatter2.formatCurrency(
                        product.amount,
                        currencyCode = legacyOrder.currency
                    ),
                    formattedTotalPrice = TextFormatter2.formatCurrency(
                        product.amount * (product.quantity ?: 0),
                        currencyCode = legacyOrder.currency
                    )
                )
            }.toPersistentList(),
            paymentInfoState = PaymentInfoState(
                itemsAmount = legacyOrder.formattedItemsAmount,
                taxAmount = null,
                discountAmount = legacyOrder.formattedDiscountAmount,
                shippingAmount = legacyOrder.formattedShippingAmount,
                paymentMethodCount = 1,
                paymentMethods = legacyOrder.method,
                totalAmount = legacyOrder.formattedChargeAmount
            ),
            shippingInfoState = when (legacyOrder.orderType) {
                // Only Shopping orders get a shipping section. Each field is null when
                // primaryShipping is absent, and city and postal code are always null.
                LegacyOrderType.Shopping -> ShippingInfoState(
                    country = legacyOrder.primaryShipping?.country,
                    city = null,
                    address1 = legacyOrder.primaryShipping?.address1,
                    address2 = legacyOrder.primaryShipping?.address2,
                    zipCode = null,
                    name = legacyOrder.primaryShipping?.name,
                    phoneNumber = legacyOrder.primaryShipping?.phoneNumber
                )
                else -> null
            },
            bookingInfoState = when (legacyOrder.orderType) {
                // Only Booking orders get a booking section. isSecondReservation is true whenever
                // a booking object is present. Without one, the stay fields are null and options
                // is an empty map.
                LegacyOrderType.Booking -> BookingInfoState(
                    name = legacyOrder.name ?: "",
                    paidDate = legacyOrder.chargedAt,
                    shouldShowBookingInfo = legacyOrder.booking != null,
                    stayDuration = legacyOrder.booking?.stayDuration,
                    night = legacyOrder.booking?.night,
                    excessPeopleCount = legacyOrder.booking?.excessPerson,
                    excessPrice = legacyOrder.booking?.personPrice?.let {
                        // personPrice is converted to Double before formatting. A null personPrice
                        // leaves excessPersonPrice null.
                        TextFormatter2.formatCurrency(
                            it.toDouble(),
                            currencyCode = legacyOrder.currency
                        )
                    },
                    options = legacyOrder.booking?.options ?: emptyMap()
                )
                else -> null
            },
            refundInfoState = legacyOrder.refundedAt?.let { refundedAt ->
                RefundInfoState(
                    refundDate = legacyOrder.refundAmount?.let { TextFormatter2.formatCurrency(it, legacyOrder.currency) }
                )
            }
        )
    }
}

/**
 * Colours statuses on the commerce path, for both the summary and the item rows. The when has no
 * else branch, so adding an OrderStatus fails to compile until it is mapped here.
 */
private fun OrderStatus.toStateColor(): StatusColor {
    return when (this) {
        OrderStatus.Pending -> StatusColor.Orange
        OrderStatus.Paid -> StatusColor.NeutralLight
        // Every legacy-style status, and Unknown, falls back to Neutral on this path.
        OrderStatus.Booked,
        OrderStatus.Exchanged,
        OrderStatus.Exchanging,
        OrderStatus.DeliveredV1,
        OrderStatus.Returned,
        OrderStatus.Returning,
        OrderStatus.Shipping,
        OrderStatus.Canceling,
        OrderStatus.CanceledV1,
        OrderStatus.Standby,
        OrderStatus.Unknown -> StatusColor.Neutral
        OrderStatus.CanceledV2 -> StatusColor.Red
        OrderStatus.DeliveredV2 -> StatusColor.Green
        OrderStatus.InTransit -> StatusColor.Cobalt
        OrderStatus.Failure -> StatusColor.Red
        OrderStatus.ReadyForTransit -> StatusColor.Cobalt
        OrderStatus.Refunded -> StatusColor.Green
    }
}

/**
 * Colours statuses on the legacy path. It differs from toStateColor: Pending and Paid are Neutral
 * here, and all the V2, transit and refund statuses are also Neutral. Any new OrderStatus must be
 * added here as well.
 */
private fun OrderStatus.toLabelColor(): StatusColor {
    return when (this) {
        OrderStatus.Pending,
        OrderStatus.Paid,
        OrderStatus.Booked,
        OrderStatus.Exchanged,
        OrderStatus.Exchanging,
        OrderStatus.Standby -> StatusColor.Neutral
        // These finished legacy states get the lighter neutral colour, while in-progress cancels
        // and returns below are Red.
        OrderStatus.DeliveredV1,
        OrderStatus.CanceledV1,
        OrderStatus.Returned -> StatusColor.NeutralLight
        OrderStatus.Shipping -> StatusColor.Cobalt
        OrderStatus.Canceling,
        OrderStatus.Returning -> StatusColor.Red
        OrderStatus.CanceledV2,
        OrderStatus.DeliveredV2,
        OrderStatus.Failure,
        OrderStatus.InTransit,
        OrderStatus.ReadyForTransit,
        OrderStatus.Refunded,
        OrderStatus.Unknown -> StatusColor.Neutral
    }
}

/**
 * Delivered and Canceled map to the V1 statuses, and every other state maps to the status of the
 * same name. Because the when is exhaustive, a new legacy state must be mapped before the code
 * compiles.
 */
private fun LegacyAppOrderState.toDisplayState(): OrderStatus {
    return when (this) {
        LegacyAppOrderState.Pending -> OrderStatus.Pending
        LegacyAppOrderState.Paid -> OrderStatus.Paid
        LegacyAppOrderState.Booked -> OrderStatus.Booked
        LegacyAppOrderState.Exchanged -> OrderStatus.Exchanged
        LegacyAppOrderState.Exchanging -> OrderStatus.Exchanging
        LegacyAppOrderState.Delivered -> OrderStatus.DeliveredV1
        LegacyAppOrderState.Returned -> OrderStatus.Returned
        LegacyAppOrderState.Returning -> OrderStatus.Returning
        LegacyAppOrderState.Shipping -> OrderStatus.Shipping
        LegacyAppOrderState.Standby -> OrderStatus.Standby
        LegacyAppOrderState.Canceling -> OrderStatus.Canceling
        LegacyAppOrderState.Canceled -> OrderStatus.CanceledV1
        LegacyAppOrderState.Unknown -> OrderStatus.Unknown
    }
}
