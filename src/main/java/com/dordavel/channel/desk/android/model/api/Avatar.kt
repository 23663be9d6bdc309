/*
 * Serializable MediaEntity holding mutable bucket, key and size, exportable as a plain map.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.entity.MediaEntity

import kotlinx.serialization.Serializable

@Serializable
data class Avatar(
    override var bucket: String?,
    override var key: String?,
    override var width: Int?,
    override var height: Int?
): MediaEntity {
    /**
     * Keys mirror property names; null values stay as entries, never dropped.
     */
    fun toMap(): Map<String, Any?> {
        return mapOf(
            "bucket" to this.bucket,
            "key" to this.key,
            "width" to this.width,
            "height" to this.height
        )
    }
}
