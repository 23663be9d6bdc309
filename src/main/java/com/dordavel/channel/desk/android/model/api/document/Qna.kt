/*
 * One language's question-and-answer entry: several question wordings that share one plain-text
 * answer.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer field is serialized under the key answerPlaintext rather than its property name.
 */
@Serializable
data class Qna(
    val id: String,
    val spaceId: String,
    val createdAt: Long,
    val updatedAt: Long,
    val faqId: String,
    val language: String,
    val questions: List<String>,
    @SerialName("answerPlaintext")
    val answerPlainText: String,
    val publishState: PublishedState
)
