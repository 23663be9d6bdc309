/*
 * Serializable return record; missing keys decode to a null id or an empty item list.
 */
package com.dordavel.channel.desk.android.model.api.order

import kotlinx.serialization.Serializable

@Serializable
data class CommerceOrderReturn(
    val extReturnId: String? = null,
    val returnItems: List<CommerceOrderClaimItem> = emptyList(),
)
