/*
 * Declares the document-space API that views use to browse and search spaces, topics, categories,
 * articles, FAQs, authors and revisions. Most calls are suspending, one-shot fetches keyed by
 * channel and space, with since and order strings for paging and sorting. Three non-suspending
 * members keep per-space language selection, exposing it as a stream that other calls can read
 * before passing a language to fetches.
 */
package repository

import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.api.document.DocumentLanguage
import com.dordavel.channel.desk.android.model.response.document.ArticleResponse
import com.dordavel.channel.desk.android.model.response.document.ArticlesCountResponse
import com.dordavel.channel.desk.android.model.response.document.ArticlesResponse
import com.dordavel.channel.desk.android.model.response.document.AuthorsResponse
import com.dordavel.channel.desk.android.model.response.document.CategoryResponse
import com.dordavel.channel.desk.android.model.response.document.DocumentNavNodesResponse
import com.dordavel.channel.desk.android.model.response.document.FaqResponse
import com.dordavel.channel.desk.android.model.response.document.FaqsCountResponse
import com.dordavel.channel.desk.android.model.response.document.FaqsResponse
import com.dordavel.channel.desk.android.model.response.document.NavLevelResponse
import com.dordavel.channel.desk.android.model.response.document.RevisionResponse
import com.dordavel.channel.desk.android.model.response.document.SpaceResponse
import com.dordavel.channel.desk.android.model.response.document.SpacesResponse
import com.dordavel.channel.desk.android.model.response.document.TopicResponse
import com.dordavel.channel.desk.android.model.response.document.TopicsCountResponse
import com.dordavel.channel.desk.android.model.response.document.TopicsResponse
import kotlinx.coroutines.flow.Flow

interface DocumentRepository {

    /**
     * The list of document languages, which an implementation may keep after the first successful
     * fetch.
     */
    suspend fun getAvailableLanguages(): List<DocumentLanguage>
    suspend fun getAuthors(
        channelId: String,
        spaceId: String,
        limit: Int,
        since: String?,
        order: String
    ): AuthorsResponse

    suspend fun getTopics(
        channelId: String,
        spaceId: String,
        limit: Int,
        since: String?,
        order: String
    ): TopicsResponse

    suspend fun getCategory(
        channelId: String,
        spaceId: String,
        categoryId: String
    ): CategoryResponse

    suspend fun getFaqsCount(
        channelId: String,
        spaceId: String,
        language: String
    ): FaqsCountResponse

    /**
     * Limit is nullable here and in getSpaces, while the search methods need a concrete limit.
     */
    suspend fun getArticles(
        channelId: String,
        spaceId: String,
        language: String,
        state: String?,
        topicId: String?,
        limit: Int?,
        since: String?,
        order: String
    ): ArticlesResponse

    suspend fun getSpaces(
        channelId: String,
        tag: String?,
        limit: Int?,
        since: String?,
        order: String?
    ): SpacesResponse

    suspend fun getTopicsCount(
        channelId: String,
        spaceId: String
    ): TopicsCountResponse

    suspend fun getArticle(
        channelId: String,
        spaceId: String,
        articleId: String
    ): ArticleResponse

    suspend fun getRevision(
        channelId: String,
        spaceId: String,
        articleId: String,
        revisionId: String
    ): RevisionResponse

    suspend fun getNavLevel(
        channelId: String,
        spaceId: String,
        categoryId: String,
        language: String
    ): NavLevelResponse

    /**
     * Fetches a single space, whose default language can seed the language stream.
     */
    suspend fun getSpace2(
        channelId: String,
        spaceId: String
    ): SpaceResponse

    suspend fun getArticlesCount(
        channelId: String,
        spaceId: String,
        language: String,
        state: String?
    ): ArticlesCountResponse

    suspend fun getNavNodes(
        channelId: String,
        spaceId: String,
        language: String
    ): DocumentNavNodesResponse

    suspend fun getTopic(
        channelId: String,
        spaceId: String,
        topicId: String
    ): TopicResponse

    suspend fun getFaq(
        channelId: String,
        spaceId: String,
        faqId: String
    ): FaqResponse

    /**
     * Argument order differs from searchFaqs: here since and order come before query, and limit is
     * last.
     */
    suspend fun searchArticles(
        channelId: String,
        spaceId: String,
        language: String,
        since: String?,
        order: String,
        query: String?,
        expression: AndExpression?,
        limit: Int
    ): ArticlesResponse

    /**
     * Here the sort string is last and named sortOrder, with since and limit placed before it.
     */
    suspend fun searchFaqs(
        channelId: String,
        spaceId: String,
        language: String,
        query: String,
        expression: AndExpression?,
        since: String?,
        limit: Int,
        sortOrder: String
    ): FaqsResponse

    /**
     * Drops stored language selections; the next stream request starts again from the space
     * default.
     */
    fun clearLanguageCache()
    /**
     * Emits the language code currently chosen for the channel and space, starting from the space
     * default.
     */
    fun getCurrentLanguageCodeStream(channelId: String, spaceId: String): Flow<String>
    /**
     * Changes the language seen by collectors of the stream for the same channel and space.
     */
    fun setSelectedLanguage(channelId: String, spaceId: String, language: String)
}
