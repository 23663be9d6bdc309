/*
 * Serializable usage count for one question-and-answer entry, keyed by faqId and qnaId.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.Serializable

@Serializable
data class QnaStat(
    val faqId: String,
    val qnaId: String,
    val alfUsedCount: Int
)
