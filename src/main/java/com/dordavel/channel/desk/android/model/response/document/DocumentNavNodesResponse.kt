/*
 * Holds the lists that a document navigation payload returns. Nav nodes, categories, articles and
 * revisions each default to empty when the payload leaves them out.
 */
package com.dordavel.channel.desk.android.model.response.document

import com.dordavel.channel.desk.android.model.api.document.Article
import com.dordavel.channel.desk.android.model.api.document.Category
import com.dordavel.channel.desk.android.model.api.document.DocumentNavNode
import com.dordavel.channel.desk.android.model.api.document.Revision
import kotlinx.serialization.Serializable

@Serializable
data class DocumentNavNodesResponse(
    val navNodes: List<DocumentNavNode> = emptyList(),
    val categories: List<Category> = emptyList(),
    val articles: List<Article> = emptyList(),
    val revisions: List<Revision> = emptyList(),
) {
    /**
     * Scans the list in order and returns the first article whose id matches, or null; categories
     * are looked up the same way below.
     */
    fun findArticle(entityId: String): Article? {
        return articles.find { it.id == entityId }
    }

    fun findCategory(entityId: String): Category? {
        return categories.find { it.id == entityId }
    }
}
