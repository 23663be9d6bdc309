/*
 * A private enum naming three display kinds: article, collapsed category and expanded category.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.lounge

private enum class DocumentNavItemType {
    Article,
    CategoryCollapsed,
    CategoryExpanded
}
