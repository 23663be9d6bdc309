/*
 * Serializable pairing of an article id with a single Category.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.Serializable

@Serializable
data class ArticleCategory(
    val articleId: String,
    val category: Category
)
