/*
 * Carries articles together with their categories, revisions, authors, topics, FAQs, Q&As and
 * stats, decoded through kotlinx.serialization. These related records come as separate top-level
 * lists rather than nested inside each article.
 */
package com.dordavel.channel.desk.android.model.response.document

import com.dordavel.channel.desk.android.model.api.document.Article
import com.dordavel.channel.desk.android.model.api.document.ArticleCategory
import com.dordavel.channel.desk.android.model.api.document.ArticleStat
import com.dordavel.channel.desk.android.model.api.document.Author
import com.dordavel.channel.desk.android.model.api.document.Faq
import com.dordavel.channel.desk.android.model.api.document.Qna
import com.dordavel.channel.desk.android.model.api.document.Revision
import com.dordavel.channel.desk.android.model.api.document.Topic
import kotlinx.serialization.Serializable

/**
 * Every list defaults to empty and next defaults to null, so a payload that omits any of these
 * keys still decodes without error.
 */
@Serializable
data class ArticlesResponse(
    val articles: List<Article> = listOf(),
    val articleCategories: List<ArticleCategory> = listOf(),
    val revisions: List<Revision> = listOf(),
    val authors: List<Author> = listOf(),
    val topics: List<Topic> = listOf(),
    val faqs: List<Faq> = listOf(),
    val qnas: List<Qna> = listOf(),
    val stats: List<ArticleStat> = listOf(),
    val next: String? = null,
)
