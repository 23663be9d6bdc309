/*
 * Turns document navigation data into DocumentNavItem entries for the categories screen.
 * toChildItems sorts a level's child nodes by rank and passes each one to toNavItem. toNavItem
 * looks up the node's category or article in the same response and resolves its text and published
 * state for the requested language, falling back to the default one.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.categories

import com.dordavel.channel.desk.android.model.api.document.Article
import com.dordavel.channel.desk.android.model.api.document.Category
import com.dordavel.channel.desk.android.model.api.document.DocumentNavNode
import com.dordavel.channel.desk.android.model.api.document.DocumentNodeType
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import com.dordavel.channel.desk.android.model.response.document.NavLevelResponse
import com.dordavel.channel.desk.android.presentation.feature.document.lounge.DocumentNavItem
import com.dordavel.channel.desk.android.presentation.feature.document.lounge.DocumentNavItem.ArticleNavItem
import com.dordavel.channel.desk.android.presentation.feature.document.lounge.DocumentNavItem.CategoryNavItem
import kotlinx.collections.immutable.immutableListOf

/**
 * Maps a [Category] entity to [CategoryNavItem].
 */
internal fun Category.toCategoryNavItem(nodeId: String, language: String, defaultLanguage: String): CategoryNavItem {
    // id is the nav node id and categoryId is the entity id. Name, description and published state
    // come from the category's own per-language getters.
    return CategoryNavItem(
        id = nodeId,
        entityId = id,
        publishedState = getPublishedStateOf(language, defaultLanguage),
        displayedName = getNameOf(language, defaultLanguage),
        description = getDescriptionOf(language, defaultLanguage),
        isExpanded = false,
        childCategoriesContent = immutableListOf(),
    )
}

/**
 * Converts the children of a [NavLevelResponse] into a list of [DocumentNavItem].
 */
internal fun NavLevelResponse.toChildItems(
    language: String,
    defaultLanguage: String,
): List<DocumentNavItem> {
    // Ranks sort ascending, so children ranked 3, 1, 2 come out as 1, 2, 3. Nodes that toNavItem
    // rejects are dropped without changing the order of the rest.
    return children
        .sortedBy { it.rank }
        .mapNotNull { node -> toNavItem(node, language, defaultLanguage) }
}

private fun NavLevelResponse.toNavItem(
    node: DocumentNavNode,
    language: String,
    defaultLanguage: String,
): DocumentNavItem? = when (node.nodeType) {
    DocumentNodeType.Category -> {
        // A missing entityId, or a category absent from this response, ends the branch with null,
        // so the node is left out.
        val category = findCategory(node.entityId ?: return null) ?: return null
        CategoryNavItem(
            id = node.id,
            entityId = node.entityId,
            publishedState = category.getPublishedStateOf(language, defaultLanguage),
            displayedName = category.getNameOf(language, defaultLanguage),
            description = category.getDescriptionOf(language, defaultLanguage),
            isExpanded = false,
            childCategoriesContent = immutableListOf(),
        )
    }

    DocumentNodeType.Article -> {
        val article = findArticle(node.entityId ?: return null) ?: return null
        ArticleNavItem(
            id = node.id,
            entityId = node.entityId,
            publishedState = article.resolvePublishedState(language, defaultLanguage),
            displayedName = article.resolveTitle(language, defaultLanguage),
            description = article.resolveSummary(language, defaultLanguage),
        )
    }

    // Root and unknown node types never become items.
    DocumentNodeType.Root, DocumentNodeType._Unknown -> null
}

// Falls back to the default language, then to any available snapshot.
private fun Article.resolvePublishedState(language: String, defaultLanguage: String): PublishedState {
    // If no snapshot matches, snapshot stays null and counts as UnPublished. With language ko,
    // default en and only an en snapshot, the en snapshot decides.
    val snapshot = snapshots[language]
        ?: snapshots[defaultLanguage]
        ?: snapshots.values.firstOrNull()
    return if (snapshot?.isPublished == true) PublishedState.Published else PublishedState.UnPublished
}


/**
 * Each field falls back on its own: a ko snapshot with a null title yields the en title, so title
 * and summary may come from different snapshots.
 */
private fun Article.resolveTitle(language: String, defaultLanguage: String): String? =
    (snapshots[language]?.title ?: snapshots[defaultLanguage]?.title ?: snapshots.values.firstOrNull()?.title)

private fun Article.resolveSummary(language: String, defaultLanguage: String): String? =
    (snapshots[language]?.summary ?: snapshots[defaultLanguage]?.summary ?: snapshots.values.firstOrNull()?.summary)
