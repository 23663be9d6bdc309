/*
 * Pairs one fulfilment's optional tracking text, status and status colour with its product rows.
 */
package app.order.summary

import kotlinx.collections.immutable.ImmutableList

data class FulfillmentsState(
    val trackingInfo: String?,
    val trackingState: OrderStatus?,
    val trackingStateColor: StatusColor?,
    val productListItemState: ImmutableList<ProductListItemState>
)
