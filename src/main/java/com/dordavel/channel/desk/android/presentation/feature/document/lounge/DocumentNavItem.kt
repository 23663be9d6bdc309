/*
 * Models the document navigation tree, where each node is either an article leaf or a category
 * that holds its own child nodes, so the tree can nest to any depth. Every node has an id apart
 * from its entityId, and category toggling in the lounge state matches on id.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.lounge

import com.dordavel.channel.desk.android.model.api.document.PublishedState
import kotlinx.collections.immutable.ImmutableList

/**
 * 문서 카테고리 및 아티클 아이템
 */
sealed interface DocumentNavItem {

    val id: String
    val publishedState: PublishedState
    val displayedName: String?
    val description: String?

    data class ArticleNavItem(
        override val id: String,
        val entityId: String,
        override val publishedState: PublishedState,
        override val displayedName: String?,
        override val description: String? = null
    ): DocumentNavItem

    /**
     * isExpanded changes only through copy, so a toggle makes a new node, and the children stay in
     * an immutable list.
     */
    data class CategoryNavItem(
        override val id: String,
        val entityId: String,
        override val publishedState: PublishedState,
        override val displayedName: String?,
        override val description: String? = null,
        val isExpanded: Boolean,
        val childCategoriesContent: ImmutableList<DocumentNavItem>
    ): DocumentNavItem
}
