/*
 * Carries one message's translated blocks by message id; if the blocks field is absent when
 * deserializing, it becomes an empty list.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.model.Block
import kotlinx.serialization.Serializable

@Serializable
data class TranslatedMessage(
    val messageId: String,
    val blocks: List<Block> = emptyList()
)
