/*
 * Serializable product variant carrying quantity, amount and option list; every field is optional,
 * and a missing options list decodes as empty.
 */
package com.dordavel.channel.desk.android.model.api.order

import kotlinx.serialization.Serializable

@Serializable
data class CommerceProductVariant(
    val extVariantId: String? = null,
    val quantity: Double? = null,
    val amount: Double? = null,
    val options: List<CommerceProductOption> = emptyList(),
    val extImageId: String? = null,
)
