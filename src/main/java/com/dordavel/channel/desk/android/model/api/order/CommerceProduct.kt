/*
 * Models one commerce product for kotlinx.serialization, where only extId is required and every
 * other field defaults to null or an empty list, so sparse payloads still decode.
 */
package com.dordavel.channel.desk.android.model.api.order

import kotlinx.serialization.Serializable

/**
 * Equality, hashCode and copy use only constructor fields, so imageUrl is excluded from them, and
 * a copy derives it again from defaultImage and images.
 */
@Serializable
data class CommerceProduct(
    val id: String? = null,
    val extId: String,
    val channelId: String? = null,
    val appCommerceType: String? = null,
    val appCommerceId: String? = null,
    val name: String? = null,
    val description: String? = null,
    val path: String? = null,
    val amount: Double? = null,
    val retailAmount: Double? = null,
    val currency: String? = null,
    val images: List<CommerceProductImage> = emptyList(),
    val defaultImage: CommerceProductImage? = null,
    val variants: List<CommerceProductVariant> = emptyList(),
    val tags: Set<String>? = null,
    val extCreatedAt: Long? = null,
    val createdAt: Long? = null,
    val state: String? = null,
    val version: Long? = null,
) {
    // Stored and serialized; falls back to the first image when there is no default image
    val imageUrl: String? = defaultImage?.extImageUrl ?: images.firstOrNull()?.extImageUrl
}
