/*
 * A private enum naming three display kinds: article, collapsed category and expanded category.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.lounge

internal enum class DocumentNavItemType {
    Article,
    CategoryCollapsed,
    CategoryExpanded
}
