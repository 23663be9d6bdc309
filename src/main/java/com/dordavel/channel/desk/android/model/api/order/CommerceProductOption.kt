/*
 * Serializable name and value pair for one product option; both default to null when absent.
 */
package com.dordavel.channel.desk.android.model.api.order

import kotlinx.serialization.Serializable

@Serializable
data class CommerceProductOption(
    val name: String? = null,
    val value: String? = null,
)
