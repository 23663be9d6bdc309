/*
 * Pairs an FAQ with its Qna entries so that one entry can be picked by language code.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faqs

import com.dordavel.channel.desk.android.model.api.document.Faq
import com.dordavel.channel.desk.android.model.api.document.Qna

data class FaqWithQnas(
    val faq: Faq,
    val qnas: List<Qna>
) {
    /**
     * Returns the first Qna whose language equals the code exactly, or null when none matches.
     */
    fun findQnaByLanguage(languageCode: String): Qna? {
        return qnas.find { it.language == languageCode }
    }
}
