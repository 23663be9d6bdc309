/*
 * Serializable payload pairing several question strings with one Block-based answer, all in a
 * single language.
 */
package com.dordavel.channel.desk.android.model.request_body.document

import io.channel.desk.android.domain.model.Block
import kotlinx.serialization.Serializable

@Serializable
internal data class CreateQnaRequestBody(
    val language: String,
    val questions: List<String>,
    val answer: List<Block>
)
