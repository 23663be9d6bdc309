/*
 * Turns the response's flat list of navigation nodes into a tree of navigation items for one
 * display language. buildNavItems picks the root node and its direct children, sorts them by rank
 * and hands each to toNavItem. toNavItem looks the node's article or category up in the same
 * response and recurses into a category's children. Titles and publish states come from the
 * requested language first, then the default language. A node whose entity cannot be found yields
 * no item, and neither does anything beneath it.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.lounge

import com.dordavel.channel.desk.android.model.api.document.Article
import com.dordavel.channel.desk.android.model.api.document.Category
import com.dordavel.channel.desk.android.model.api.document.DocumentNavNode
import com.dordavel.channel.desk.android.model.api.document.DocumentNodeType
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import com.dordavel.channel.desk.android.model.response.document.DocumentNavNodesResponse
import kotlinx.collections.immutable.toImmutableList

// Builds the item for a node; a category takes its child nodes, ordered by rank, as nested items.
private fun DocumentNavNodesResponse.toNavItem(
    node: DocumentNavNode,
    language: String,
    defaultLanguage: String
): DocumentNavItem? {
    // Only Article and Category nodes produce items; any other node type returns null, and the
    // caller's mapNotNull drops it.
    return when (node.nodeType) {
        DocumentNodeType.Article -> {
            // A missing entityId, or an id that findArticle cannot resolve, returns null, so this
            // article is left out of the list.
            val entityId = node.entityId ?: return null
            val coreArticle = findArticle(entityId) ?: return null
            val articleTitle = getArticleTitle(coreArticle, language, defaultLanguage)
            val articleState = getArticleState(coreArticle, language, defaultLanguage)
            DocumentNavItem.ArticleNavItem(
                id = node.id,
                entityId = entityId,
                publishedState = articleState,
                displayedName = articleTitle
            )
        }
        DocumentNodeType.Category -> {
            // Returning null here also discards every descendant of this category, because the
            // children are only built below.
            val entityId = node.entityId ?: return null
            val coreCategory = findCategory(entityId) ?: return null
            val categoryTitle = getCategoryTitle(coreCategory, language, defaultLanguage)
            val categoryState = getCategoryState(coreCategory, language, defaultLanguage)

            // Children are found by scanning the whole navNodes list for this node's id. Parent
            // links must form a tree, since a node that is its own ancestor would recurse without
            // end. compareValues puts a null rank first, and the stable sort keeps list order for
            // equal ranks.
            val childNodes = navNodes
                .filter { childNode ->
                    childNode.parentNodeId == node.id
                }
                .sortedWith { nodeA, nodeB ->
                    compareValues(nodeA.rank, nodeB.rank)
                }
                .mapNotNull { childNode ->
                    toNavItem(childNode, language, defaultLanguage)
                }

            // Every category starts collapsed, and its children are stored as an immutable list.
            DocumentNavItem.CategoryNavItem(
                id = node.id,
                entityId = entityId,
                publishedState = categoryState,
                displayedName = categoryTitle,
                isExpanded = false,
                childCategoriesContent = childNodes.toImmutableList()
            )
        }
        else -> null
    }
}

/**
 * Unlike article titles, this has a third fallback: any name in the map's iteration order. For
 * example, a map holding only "ko", with "en" requested and "ja" as default, returns the "ko"
 * name. It is null only when the map is empty.
 */
private fun getCategoryTitle(category: Category, language: String, defaultLanguage: String): String? {
    return category.name[language]
        ?: category.name[defaultLanguage]
        ?: category.name.values.firstOrNull()
}

private fun getArticleState(article: Article, language: String, defaultLanguage: String): PublishedState {
    val snapshot = article.snapshots[language]
        ?: article.snapshots[defaultLanguage]
        ?: return PublishedState.UnPublished
    // A snapshot counts as Published only when its state collection contains Published; any other
    // content means UnPublished.
    return if (snapshot.state.contains(PublishedState.Published)) {
        PublishedState.Published
    } else {
        PublishedState.UnPublished
    }
}

private fun getCategoryState(category: Category, language: String, defaultLanguage: String): PublishedState {
    // Same language order as articles, but read from a per-language state map, with UnPublished
    // when neither language has an entry.
    return category.publishState[language]
        ?: category.publishState[defaultLanguage]
        ?: PublishedState.UnPublished
}

/**
 * There is no fallback beyond the default language, so an article without either snapshot gets a
 * null title.
 */
private fun getArticleTitle(article: Article, language: String, defaultLanguage: String): String? {
    val snapshot = article.snapshots[language]
        ?: article.snapshots[defaultLanguage]
        ?: return null
    return snapshot.title
}

// Top-level items are the non-root children of the root node, ordered by rank.
fun DocumentNavNodesResponse.buildNavItems(
    language: String,
    defaultLanguage: String
): List<DocumentNavItem> {
    // Only the first root-typed node in list order is used; any later root nodes are ignored.
    val rootNode = navNodes.firstOrNull { node ->
        node.nodeType.isRoot
    }

    if (rootNode == null) {
        return emptyList()
    }

    // The isNotRoot check keeps root-typed nodes out even when their parentNodeId matches the
    // root's id.
    return navNodes
        .filter { node ->
            node.parentNodeId == rootNode.id && node.nodeType.isNotRoot
        }
        .sortedWith { nodeA, nodeB ->
            compareValues(nodeA.rank, nodeB.rank)
        }
        .mapNotNull { node ->
            toNavItem(node, language, defaultLanguage)
        }
}
