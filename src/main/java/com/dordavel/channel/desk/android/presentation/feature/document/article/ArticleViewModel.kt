/*
 * Drives an article screen in one of two modes, chosen by a saved navigation argument: a single
 * fixed revision, or the live article with switchable translations. On creation it loads the data
 * once through the use cases and publishes the result as uiState. A not-found failure becomes a
 * removed-article state. Later actions (language change, copy-link sheet, language sheet, dismiss)
 * only transform a LoadedState already in uiState and leave any other state untouched. So they do
 * nothing until the initial load has produced one.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.article

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.NotFoundError
import com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleRevision.Revisions
import com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleRevision.SpecificRevision
import com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleState.ArticleSheetState
import domain.document.GetDocumentLanguagesUseCase
import domain.document.GetRevisionUseCase
import domain.document.GetSpaceUseCase
import app.session.ObserveFreshSessionJwtUseCase
import app.error.ErrorHandleDelegate
import app.channel.GetChannelUseCase
import document.facade.GetArticleUseCase
import document.facade.ObserveDocumentLanguagesUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Error-handling members are forwarded to the injected delegate, so callers reach them directly on
 * this view model.
 */
class ArticleViewModel(
    private val getChannelUseCase: GetChannelUseCase,
    private val getArticleUseCase: GetArticleUseCase,
    private val getRevisionUseCase: GetRevisionUseCase,
    private val getSpaceUseCase: GetSpaceUseCase,
    private val getAvailableDocumentLanguagesUseCase: GetDocumentLanguagesUseCase,
    private val getCurrentSelectedDocumentLanguageUseCase: ObserveDocumentLanguagesUseCase,
    observeFreshSessionJwtUseCase: ObserveFreshSessionJwtUseCase,
    savedStateHandle: SavedStateHandle,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

  /**
   * Both navigation arguments are required; checkNotNull throws IllegalStateException at
   * construction if either is missing from the SavedStateHandle.
   */
  private val channelId: String = checkNotNull(savedStateHandle["channelId"])
  private val articleViewType = checkNotNull<ArticleRevision>(savedStateHandle["articleViewType"])

  /**
   * Starts as loading and is replaced by the init coroutine; uiState exposes the same flow typed
   * as a read-only StateFlow.
   */
  private val mutableUiState = MutableStateFlow<ArticleState>(ArticleState.Loading)
  val uiState: StateFlow<ArticleState> = mutableUiState

  /**
   * Eagerly started in viewModelScope, so collection begins at construction and the value reads
   * null until the use case emits.
   */
  val freshSessionJwt: StateFlow<String?> =
      observeFreshSessionJwtUseCase.observe()
          .stateIn(
              scope = viewModelScope,
              started = SharingStarted.Eagerly,
              initialValue = null,
          )

  init {
    viewModelScope.launch {
      mutableUiState.value = try {
        createInitialUiState()
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        handleError(e)
        return@launch
      }
    }
  }

  /**
   * Suspends to fetch the channel because this link is keyed by the channel's domain, whereas
   * buildPreviewLink uses the channel id directly and needs no fetch.
   */
  private suspend fun createArticleDeskLink(revisionId: String): String {
    val channel = getChannelUseCase(channelId)

    val spaceId = articleViewType.spaceId
    val articleId = articleViewType.articleId

    return "https://console.example/${channel.domain}/document/spaces/$spaceId/articles/$articleId/revisions/$revisionId"
  }

  private fun buildPreviewLink(revisionId: String): String {
    val spaceId = articleViewType.spaceId
    val articleId = articleViewType.articleId

    return "https://console.example/#/channels/$channelId/document/spaces/$spaceId/articles/$articleId/revisions/$revisionId/preview"
  }

  private suspend fun createInitialUiState(): ArticleState {
    return try {
      when (val type = articleViewType) {
        is SpecificRevision -> createSpecificRevisionUiState(type)
        is Revisions -> createRevisionsUiState(type)
      }
    } catch (e: Throwable) {
      // Cancellation is rethrown first so that clearing the view model stops the load instead of
      // turning it into an error state.
      if (e is CancellationException) throw e
      // Other failures are converted through ChannelError.newInstance; a NotFoundError yields
      // RemovedArticleState, and any other error is rethrown to init, which leaves the state
      // Loading and hands the error to the error delegate.
      when (val error = ChannelError.newInstance(e)) {
        is NotFoundError -> ArticleState.Removed
        else -> throw error
      }
    }
  }

  private suspend fun createRevisionsUiState(type: Revisions): ArticleState {
    // Only the first emitted language is taken, a one-shot read, so later emissions of that flow
    // do not refresh the screen.
    val currentLanguage = getCurrentSelectedDocumentLanguageUseCase
        .observeLanguages(channelId, type.spaceId)
        .first()
    val articleResponse =
        getArticleUseCase.getArticle(channelId, type.spaceId, type.articleId)

    var selectedLanguage = currentLanguage
    // Fall back to the first available translation when the current language has none.
    val snapshot = articleResponse.article.snapshots[currentLanguage]
        ?: run {
          // Example: current language ko with snapshots only for en and ja picks whichever entry
          // the map yields first, and selectedLanguage follows it. With no snapshots at all the
          // function returns LoadingArticleState, so the screen stays loading.
          val entry = articleResponse.article.snapshots.toList().firstOrNull()
              ?: return ArticleState.Loading
          selectedLanguage = entry.first
          entry.second
        }
    val title = snapshot.title
    // An empty state list counts as unpublished.
    val publishedState = snapshot.state.firstOrNull() ?: PublishedState.UnPublished
    val currentRevisionId = snapshot.currentRevisionId

    return ArticleState.Revisions(
        title = title,
        publishedState = publishedState,
        articleWebViewPreviewLink = buildPreviewLink(currentRevisionId),
        selectedLanguageCode = selectedLanguage,
        articleResponse = articleResponse,
    )
  }

  private suspend fun createSpecificRevisionUiState(type: SpecificRevision): ArticleState {
        val space = getSpaceUseCase.getSpace(channelId, type.spaceId)
        val revision = getRevisionUseCase.getRevision(
            channelId,
            type.spaceId,
            type.articleId,
            type.revisionId
        )
        // The copy-link button shows only when both the space and this revision are published;
        // either one unpublished hides it.
        val hideLinkCopyButton = space.space.publishState.isUnPublished ||
                revision.revision.state.isUnPublished

        return ArticleState.SpecificRevision(
            title = revision.revision.title,
            publishedState = revision.revision.state,
            articleWebViewPreviewLink = buildPreviewLink(type.revisionId),
            publishedUrl = type.publishedUrl,
            hideLinkButton = hideLinkCopyButton,
        )
    }

  fun showLinkCopyBottomSheet() {
    viewModelScope.launch {
      // Reads uiState when the coroutine runs; only a LoadedState that has both a current revision
      // id and a website url leads to the copy sheet, otherwise the state is unchanged.
      val uiState = uiState.value as? ArticleState.Revisions ?: return@launch
      val currentRevisionId = uiState.currentRevisionId ?: return@launch

      val articleDeskHref = try {
        createArticleDeskLink(currentRevisionId)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        return@launch
      }
      val publishedWebUrl = uiState.websiteUrl ?: return@launch

      mutableUiState.update {
        (it as? ArticleState.Revisions)?.copy(
            bottomSheetState = ArticleSheetState.CopyLinkBottomSheet(
                deskArticleLink = articleDeskHref,
                publishedUrl = publishedWebUrl,
            ),
        ) ?: it
      }
    }
  }

  fun changeLanguageOfArticle(selectedLanguageCode: String) {
    viewModelScope.launch {
      mutableUiState.update {
        if (it is ArticleState.Revisions) {
          // A code with no snapshot, or a snapshot without a title, leaves the state exactly as it
          // was.
          val snapshot = it.getSnapshot(selectedLanguageCode) ?: return@update it

          snapshot.let { s ->
             val newTitle = s.title ?: return@update it
             val newPublishedState = s.state.firstOrNull() ?: PublishedState.UnPublished
             val newPreviewLink = buildPreviewLink(s.currentRevisionId)

             // A new LoadedState is built instead of copied, so any field not passed here, such as
             // bottomSheetState, takes its constructor default rather than the previous value.
             ArticleState.Revisions(
                 title = newTitle,
                 publishedState = newPublishedState,
                 articleWebViewPreviewLink = newPreviewLink,
                 selectedLanguageCode = selectedLanguageCode,
                 articleResponse = it.articleResponse,
             )
          }
        } else {
          it
        }
      }
    }
  }

  fun dismissBottomSheet() {
    // Runs synchronously, unlike the other actions; only a LoadedState carries a sheet to hide.
    mutableUiState.update {
      if (it is ArticleState.Revisions) {
        it.copy(
            bottomSheetState = ArticleSheetState.Hide,
        )
      } else {
        it
      }
    }
  }

  fun showLanguageSelectionBottomSheet() {
    viewModelScope.launch {
      // Keys the available languages by code; associateBy keeps the last language for a repeated
      // code.
      val (languages, spaceResponse) = try {
        getAvailableDocumentLanguagesUseCase.getLanguages().associateBy { it.code } to
            getSpaceUseCase.getSpace(channelId, articleViewType.spaceId)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        return@launch
      }
      val defaultLanguage = spaceResponse.space.defaultLanguage
      // If the space's default language is not among the available languages, no sheet is shown.
      val defaultResolvedLanguage = languages[defaultLanguage] ?: return@launch
      // Supported codes with no matching available language are dropped from the list.
      val supportedLanguages = spaceResponse.space.supportedLanguages.mapNotNull { languages[it] }

      mutableUiState.update {
        if (it is ArticleState.Revisions) {
          val languageCode = it.selectedLanguageCode
          // The selected code must also resolve to an available language; otherwise the state is
          // left unchanged.
          val selectedLanguage = languages[languageCode] ?: return@update it

          // Example: supported en, ko and ja with snapshots only for en and ko gives ja as the
          // single disabled language.
          val disabledLanguages = supportedLanguages.filter { docLang ->
            it.articleResponse.article.snapshots[docLang.code] == null
          }

          return@update it.copy(
              bottomSheetState = ArticleSheetState.LanguageSelection(
                  defaultLanguage = defaultResolvedLanguage,
                  selectedLanguage = selectedLanguage,
                  supportedLanguages = supportedLanguages,
                  disabledLanguages = disabledLanguages,
              )
          )
        } else {
          it
        }
      }
    }
  }
}
