/*
 * Serializable content node whose mutable value and nested child blocks form a recursive tree.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Block(
    val type: String? = null,
    var value: String? = null,
    var blocks: List<Block>? = null,
)
