/*
 * One claimed item: extItemId has no default, so decoding fails without it; quantity is an
 * optional, possibly fractional Double.
 */
package com.dordavel.channel.desk.android.model.api.order

import kotlinx.serialization.Serializable

@Serializable
data class CommerceOrderClaimItem(
    val extItemId: String,
    val quantity: Double? = null,
)
