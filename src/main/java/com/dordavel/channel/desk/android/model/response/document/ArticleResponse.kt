/*
 * Serializable bundle that carries one Article alongside separate lists of Revision, Author,
 * Topic, Faq and Qna values.
 */
package com.dordavel.channel.desk.android.model.response.document

import com.dordavel.channel.desk.android.model.api.document.Article
import com.dordavel.channel.desk.android.model.api.document.Author
import com.dordavel.channel.desk.android.model.api.document.Faq
import com.dordavel.channel.desk.android.model.api.document.Qna
import com.dordavel.channel.desk.android.model.api.document.Revision
import com.dordavel.channel.desk.android.model.api.document.Topic
import kotlinx.serialization.Serializable

/**
 * No field has a default, so a payload missing any list fails to decode instead of producing an
 * empty list.
 */
@Serializable
data class ArticleResponse(
    val article: Article,
    val revisions: List<Revision>,
    val authors: List<Author>,
    val topics: List<Topic>,
    val faqs: List<Faq>,
    val qnas: List<Qna>,
)
