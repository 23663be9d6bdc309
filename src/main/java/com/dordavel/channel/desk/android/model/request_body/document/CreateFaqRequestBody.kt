/*
 * Serializable request body that creates an FAQ in one language from question strings and an
 * answer made of blocks.
 */
package com.dordavel.channel.desk.android.model.request_body.document

import io.channel.desk.android.domain.model.Block
import kotlinx.serialization.Serializable

@Serializable
internal data class CreateFaqRequestBody(
    val language: String,
    val questions: List<String>,
    val answer: List<Block>,
)
