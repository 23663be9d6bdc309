/*
 * Decodes a response body holding a list of content blocks, which may be null.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Block
import kotlinx.serialization.Serializable

@Serializable
data class TranslateResponse(
    val blocks: List<Block>?
)
