/*
 * Pairs one Faq with its Qna list; neither field has a default, so both must be present.
 */
package com.dordavel.channel.desk.android.model.response.document

import com.dordavel.channel.desk.android.model.api.document.Faq
import com.dordavel.channel.desk.android.model.api.document.Qna
import kotlinx.serialization.Serializable

@Serializable
data class FaqResponse(
    val faq: Faq,
    val qnas: List<Qna>,
)
