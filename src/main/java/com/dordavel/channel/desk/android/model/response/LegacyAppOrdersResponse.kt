/*
 * Decodes a list of legacy app orders; a payload without an orders key yields an empty list.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.order.legacy.LegacyAppOrder
import kotlinx.serialization.Serializable

@Serializable
data class LegacyAppOrdersResponse(
    val orders: List<LegacyAppOrder> = emptyList()
)
