/*
 * Declares the suspend contract for reading a channel's document content: languages, spaces,
 * topics, categories, articles, revisions, FAQs, authors and navigation nodes, plus counts and two
 * searches. Nearly every call is scoped by a channel id, and most also by a space id, so callers
 * must hold both before calling. List calls accept limit, since and order values, and the two
 * search calls add a query string and an AndExpression filter. DocumentDataSourceImpl answers each
 * call with one DocumentApi2 request, so every call can suspend on network I/O and surface
 * whatever that request throws.
 */
package app.channel.remote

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

interface DocumentDataSource {

    /**
     * Takes no channel or space scope and returns the language list itself rather than a response
     * wrapper.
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
     * Here and in getSpaces, limit is nullable, unlike getAuthors and getTopics; the
     * implementation forwards null unchanged. state and topicId narrow which articles are
     * returned.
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

    /**
     * Scoped only by channel; tag takes the place of a space id.
     */
    suspend fun getSpaces(
        channelId: String,
        tag: String?,
        limit: Int?,
        since: String?,
        order: String?
    ): SpacesResponse

    suspend fun getTopicsCount(channelId: String, spaceId: String): TopicsCountResponse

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

    /**
     * Returns one navigation level beneath categoryId for the given language; getDocumentNavNodes
     * works on the whole space instead.
     */
    suspend fun getNavLevel(
        channelId: String,
        spaceId: String,
        categoryId: String,
        language: String
    ): NavLevelResponse

    suspend fun getSpace(
        channelId: String,
        spaceId: String
    ): SpaceResponse

    suspend fun getArticlesCount(
        channelId: String,
        spaceId: String,
        language: String,
        state: String?
    ): ArticlesCountResponse

    suspend fun getDocumentNavNodes(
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
     * The implementation sends the query, the AndExpression and the list values in a request body
     * rather than as separate arguments.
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
     * Same shape as searchArticles, but the ordering value is named sortOrder and the parameters
     * come in a different order, so use named arguments when calling or changing either one.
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
}
