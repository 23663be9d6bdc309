/*
 * Models what the article screen shows: a loading or removed placeholder, an article with its
 * language choice and optional bottom sheet, or one specific revision. Every state exposes a
 * title, a published state and a preview link. The placeholders fix these to a label, UnPublished
 * and an empty link. Revisions derives its snapshot, website and revision data from the article
 * response, keyed by language code.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.article

import com.dordavel.channel.desk.android.model.api.document.ArticleSnapshot
import com.dordavel.channel.desk.android.model.api.document.DocumentLanguage
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import com.dordavel.channel.desk.android.model.response.document.ArticleResponse

sealed interface ArticleState {
    val title: String?
    val publishedState: PublishedState
    val previewLink: String

    data object Loading : ArticleState {
        override val title: String = "Loading"
        override val publishedState: PublishedState = PublishedState.UnPublished
        override val previewLink: String = ""
    }

    data object Removed : ArticleState {
        override val title: String = "Removed"
        override val publishedState: PublishedState = PublishedState.UnPublished
        override val previewLink: String = ""
    }

    data class Revisions(
        override val title: String?,
        override val publishedState: PublishedState,
        private val articleWebViewPreviewLink: String,
        val selectedLanguageCode: String,
        val bottomSheetState: ArticleSheetState = ArticleSheetState.Hide,
        val articleResponse: ArticleResponse,
    ) : ArticleState {
        /**
         * Exposes the private constructor value read-only.
         */
        override val previewLink: String
            get() = articleWebViewPreviewLink

        /**
         * Returns null when the response has no snapshot for that language code.
         */
        fun getSnapshot(languageCode: String): ArticleSnapshot? = articleResponse.article.snapshots[languageCode]

        /**
         * Re-evaluated from selectedLanguageCode on each read, so copying with another code
         * changes the result. It is null when that language has no website entry.
         */
        val websiteUrl: String?
            get() = articleResponse.article.website[selectedLanguageCode]?.url

        /**
         * Null when the selected language has no snapshot.
         */
        val currentRevisionId: String?
            get() = articleResponse.article.snapshots[selectedLanguageCode]?.currentRevisionId
    }

    data class SpecificRevision(
        override val title: String?,
        override val publishedState: PublishedState,
        private val articleWebViewPreviewLink: String,
        val publishedUrl: String,
        val hideLinkButton: Boolean,
    ) : ArticleState {
        override val previewLink: String
            get() = articleWebViewPreviewLink
    }

    /**
     * Hide is the default sheet for Revisions, so a new state starts with no sheet open.
     */
    sealed interface ArticleSheetState {
        data object Hide : ArticleSheetState
        data class CopyLinkBottomSheet(
            val deskArticleLink: String,
            val publishedUrl: String,
        ) : ArticleSheetState

        data class LanguageSelection(
            val defaultLanguage: DocumentLanguage,
            val selectedLanguage: DocumentLanguage,
            val supportedLanguages: List<DocumentLanguage>,
            val disabledLanguages: List<DocumentLanguage>,
        ) : ArticleSheetState
    }
}
