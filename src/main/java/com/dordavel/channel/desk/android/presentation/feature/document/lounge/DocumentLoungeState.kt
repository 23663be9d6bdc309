/*
 * Describes the document lounge screen as immutable state: loading, no space, or loaded with the
 * space summary, the category tree and an optional bottom sheet. Loaded.toggleCategory rebuilds
 * the tree through the mutually recursive toggleItems and toggleItem and returns a new Loaded
 * instead of changing the current one, so each change gives a fresh value.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.lounge

import com.dordavel.channel.desk.android.model.api.document.DocumentLanguage
import com.dordavel.channel.desk.android.model.api.document.SpaceArticleCount
import com.dordavel.channel.desk.android.model.response.document.Space
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * document 메인 화면 상태
 */
sealed interface DocumentLoungeState {
    // 초기 로딩 상태
    data object Loading: DocumentLoungeState
    // 현재 스페이스 없음
    data object NoSpace: DocumentLoungeState

    /**
     * bottomSheetState defaults to Hide and isReloading to false, so a freshly built Loaded shows
     * no sheet. languageName is the code of the language the content is shown in.
     */
    data class Loaded(
        val spaceName: String?,
        val spaceAvatarUrl: String,
        val articlesCount: Long,
        val faqsCount: Long,
        val topicsCount: Long,
        val categoriesContents: ImmutableList<DocumentNavItem>,
        val bottomSheetState: BottomSheetState = BottomSheetState.Hide,
        val isReloading: Boolean = false,
        val space: Space,
        val languageName: String = "",
    ): DocumentLoungeState {

        // 카테고리 확장 상태 토글
        fun toggleCategory(
            targetCategoryId: String
        ): Loaded {
            // Only categoriesContents changes, and copy carries every other field over unchanged,
            // including an open bottom sheet and isReloading.
            return copy(
                categoriesContents = toggleItems(
                    items = categoriesContents,
                    targetCategoryId = targetCategoryId
                ).toImmutableList()
            )
        }

        /**
         * Maps each level in order, so order and length are kept, and an id that matches nothing
         * returns a tree with every expansion state as it was.
         */
        private fun toggleItems(
            items: List<DocumentNavItem>,
            targetCategoryId: String
        ): List<DocumentNavItem> {
            return items.map { item ->
                toggleItem(
                    item = item,
                    targetCategoryId = targetCategoryId
                )
            }
        }

        private fun toggleItem(
            item: DocumentNavItem,
            targetCategoryId: String
        ): DocumentNavItem {
            return when(item) {
                is DocumentNavItem.CategoryNavItem -> {
                    // On a match the node flips and its children are not visited, so a nested
                    // category keeps its own isExpanded while its parent is collapsed. Toggling
                    // the same id twice gives back the first state.
                    when(item.id == targetCategoryId) {
                        true -> {
                            item.copy(
                                isExpanded = item.isExpanded.not()
                            )
                        }
                        // Non-matching categories are still rebuilt with walked children, so the
                        // whole tree is searched, and if ids repeat, every category with that id
                        // flips.
                        false -> {
                            item.copy(
                                childCategoriesContent = toggleItems(
                                    items = item.childCategoriesContent,
                                    targetCategoryId = targetCategoryId
                                ).toImmutableList()
                            )
                        }
                    }
                }
                is DocumentNavItem.ArticleNavItem -> item
            }
        }
    }

    /**
     * Selects which sheet is shown over the loaded screen: none, the space picker or the language
     * picker.
     */
    sealed interface BottomSheetState {
        data object Hide : BottomSheetState
        data class SpaceSelection(
            val spaces: ImmutableList<Space>,
            val languageCode: String,
            val selectedSpaceId: String,
            val spaceArticleCounts: ImmutableList<SpaceArticleCount>
        ) : BottomSheetState

        data class LanguageSelection(
            val defaultLanguage: DocumentLanguage,
            val selectedLanguage: DocumentLanguage,
            val supportedLanguages: ImmutableList<DocumentLanguage>,
        ) : BottomSheetState
    }
}
