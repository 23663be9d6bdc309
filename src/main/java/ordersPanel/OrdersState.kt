/*
 * Lists every state the orders panel can be in. Only Loaded carries data: the order list and
 * whether a load-more button may be shown.
 */
package ordersPanel

import app.order.summary.OrderListItemsState
import kotlinx.collections.immutable.ImmutableList

sealed interface OrdersState {
    data object Loading : OrdersState
    data object Unsupported : OrdersState
    data object SubscriptionRequired : OrdersState
    data object PermissionRequired : OrdersState

    data class Loaded(
        val orders: ImmutableList<OrderListItemsState>,
        val showLoadMoreButton: Boolean,
    ) : OrdersState

    data object Error : OrdersState
}
