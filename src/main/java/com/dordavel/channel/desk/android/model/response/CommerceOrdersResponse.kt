/*
 * Decodes a response into separate order and product lists; either missing key yields an empty
 * list instead of a decoding failure.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.order.CommerceOrder
import com.dordavel.channel.desk.android.model.api.order.CommerceProduct
import kotlinx.serialization.Serializable

@Serializable
data class CommerceOrdersResponse(
    val orders: List<CommerceOrder> = emptyList(),
    val products: List<CommerceProduct> = emptyList(),
)
