/*
 * Pairs each order in the response with the response products its items reference, keeping order
 * sequence.
 */
package com.dordavel.channel.desk.android.model.api.order

import com.dordavel.channel.desk.android.model.response.CommerceOrdersResponse

fun CommerceOrdersResponse.toCommerceOrderAndProductsList(): List<CommerceOrderAndProducts> {
    return this.orders.map { commerceOrder ->
        val orderedProductIds = commerceOrder.items.map { it.extProductId }.toSet()
        CommerceOrderAndProducts(
            order = commerceOrder,
            products = this.products.filter { product ->
                orderedProductIds.contains(product.extId)
            }
        )
    }
}
