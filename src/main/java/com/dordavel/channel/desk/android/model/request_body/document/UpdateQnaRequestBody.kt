/*
 * Serializable request body carrying question strings and an answer built as a list of Block
 * values.
 */
package com.dordavel.channel.desk.android.model.request_body.document

import io.channel.desk.android.domain.model.Block
import kotlinx.serialization.Serializable

@Serializable
data class UpdateQnaRequestBody(
    val questions: List<String>,
    val answer: List<Block>
)
