/*
 * Holds a list of editor blocks plus a partial-selection flag; both have defaults, so missing keys
 * decode to false and an empty list.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Block
import kotlinx.serialization.Serializable

@Serializable
data class DrariTiaResponse(
    val isPartialSelection: Boolean = false,
    val editorBlocks: List<Block> = emptyList()
)
