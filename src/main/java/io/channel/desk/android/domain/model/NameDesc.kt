/*
 * Serializable pair of an optional name and description, convertible to a string-keyed map.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

/** @suppress */
@Serializable
data class NameDesc(
    val name: String?,
    val description: String?,
) {
    /**
     * Null fields become null values, so both keys always appear.
     */
    fun toMap(): Map<String, Any?> = mapOf(
        "name" to this.name,
        "description" to this.description,
    )
}
