/*
 * Holds the articles screen state: loaded articles, selected and default language codes, the
 * search query, three filter lists, a loading flag and the bottom sheet being shown. A new
 * instance replaces the old one on each change, and hasFilters is derived from the query and
 * filters.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.articles

import com.dordavel.channel.desk.android.model.api.document.Article
import com.dordavel.channel.desk.android.model.api.document.Author
import com.dordavel.channel.desk.android.model.api.document.DocumentLanguage
import com.dordavel.channel.desk.android.model.api.document.Topic

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import io.channel.desk.android.domain.model.local.SearchCommandValue

data class ArticlesUiState(
  val articles: ImmutableList<Article>,
  val selectedLanguageCode: String,
  val defaultLanguageCode: String,
  val query: String = "",
  val filteredPublishedStates: ImmutableList<SearchCommandValue> = persistentListOf(),
  val filteredAuthors: ImmutableList<Author> = persistentListOf(),
  val filteredTopics: ImmutableList<Topic> = persistentListOf(),
  val isLoading: Boolean = false,
  val bottomSheetState: BottomSheetState = BottomSheetState.Hide,
) {
  /**
   * Each variant carries exactly what its sheet lists and what is already selected, and Hide means
   * no sheet is open.
   */
  sealed interface BottomSheetState {
    data class LanguageSelection(
      val defaultLanguage: DocumentLanguage,
      val selectedLanguage: DocumentLanguage,
      val supportedLanguages: ImmutableList<DocumentLanguage>
    ) : BottomSheetState

    data class SearchAuthorCommandBottomSheet(
      val authors: ImmutableList<Author>,
      val selectedAuthors: ImmutableList<Author>
    ) : BottomSheetState

    data class SearchTopicCommandBottomSheet(
      val topics: ImmutableList<Topic>,
      val selectedTopics: ImmutableList<Topic>
    ) : BottomSheetState

    data class SearchPublishStateCommandBottomSheet(
      val publishedStates: ImmutableList<SearchCommandValue>,
      val selectedPublishedState: ImmutableList<SearchCommandValue>
    ) : BottomSheetState

    data object Hide : BottomSheetState
  }

  /**
   * Computed once at construction, so copy() recomputes it. A whitespace-only query with empty
   * filter lists gives false.
   */
  val hasFilters: Boolean =
    query.isNotBlank() ||
      filteredPublishedStates.isNotEmpty() ||
      filteredAuthors.isNotEmpty() ||
      filteredTopics.isNotEmpty()

  companion object {
    // empty() always returns this single instance, which has no articles, blank language codes,
    // loading on and no sheet.
    private val EMPTY = ArticlesUiState(
      articles = persistentListOf(),
      selectedLanguageCode = "",
      defaultLanguageCode = "",
      isLoading = true,
      bottomSheetState = BottomSheetState.Hide
    )

    fun empty(): ArticlesUiState = EMPTY
  }
}
