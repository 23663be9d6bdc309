/*
 * Holds one decoded FAQ response: a required total count, lists of faqs, qnas and qnaStats, and an
 * optional next string.
 */
package com.dordavel.channel.desk.android.model.response.document

import com.dordavel.channel.desk.android.model.api.document.Faq
import com.dordavel.channel.desk.android.model.api.document.Qna
import com.dordavel.channel.desk.android.model.api.document.QnaStat
import kotlinx.serialization.Serializable

/**
 * Every field but total has a default, so kotlinx.serialization accepts input that omits the lists
 * or next, but fails without total.
 */
@Serializable
data class FaqsResponse(
    val total: Long,
    val faqs: List<Faq> = emptyList(),
    val qnas: List<Qna> = emptyList(),
    val qnaStats: List<QnaStat> = emptyList(),
    val next: String? = null,
)
