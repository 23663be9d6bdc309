/*
 * One image of a commerce product, by the shop's id and URL for it.
 */
package com.dordavel.channel.desk.android.model.api.order

import kotlinx.serialization.Serializable

@Serializable
data class CommerceProductImage(
    val extImageId: String? = null,
    val extImageUrl: String? = null,
)
