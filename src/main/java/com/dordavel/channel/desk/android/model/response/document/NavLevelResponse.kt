/*
 * Holds one navigation level decoded with kotlinx.serialization, where every property has a
 * default so a payload lacking a key still decodes, with null for the node and empty lists
 * elsewhere. The lookup helpers only read the decoded lists and build no index, so each call scans
 * again.
 */
package com.dordavel.channel.desk.android.model.response.document

import com.dordavel.channel.desk.android.model.api.document.Article
import com.dordavel.channel.desk.android.model.api.document.ArticleStat
import com.dordavel.channel.desk.android.model.api.document.Category
import com.dordavel.channel.desk.android.model.api.document.CategoryStat
import com.dordavel.channel.desk.android.model.api.document.DocumentNavNode
import com.dordavel.channel.desk.android.model.api.document.Revision
import com.dordavel.channel.desk.android.model.api.document.Topic
import kotlinx.serialization.Serializable

/**
 * Response for one level of the docs navigation tree.
 *
 * Carries the current node, its direct children, and the entities
 * (articles/revisions/categories/topics and their stats) that come with it.
 *
 * The [findArticle]/[findCategory] helpers look up an entity by its id
 * in the accompanying lists.
 */
@Serializable
data class NavLevelResponse(
    val navNode: DocumentNavNode? = null,
    val children: List<DocumentNavNode> = emptyList(),
    val articles: List<Article> = emptyList(),
    val revisions: List<Revision> = emptyList(),
    val categories: List<Category> = emptyList(),
    val topics: List<Topic> = emptyList(),
    val articleStats: List<ArticleStat> = emptyList(),
    val categoryStats: List<CategoryStat> = emptyList(),
) {
    /**
     * Linear scan in list order: if two articles share an id the first one wins, and an empty list
     * or unmatched id gives null.
     */
    fun findArticle(entityId: String): Article? =
        articles.find { it.id == entityId }

    /**
     * Same rule as for articles: the first category whose id matches, or null when nothing
     * matches.
     */
    fun findCategory(entityId: String): Category? =
        categories.find { it.id == entityId }
}
