/*
 * Implements DocumentDataSource as a thin pass-through to DocumentApi2: every method makes exactly
 * one suspend API call and returns its result, and no state or cache is kept between calls. Most
 * methods forward their arguments in the same order. The exceptions are getAvailableLanguages,
 * which unwraps the language list; the two nav methods, which call differently named endpoints;
 * and the two searches, which pack their filters into request bodies. Nothing here catches errors,
 * so API failures reach the caller untouched.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.api.document.DocumentLanguage
import com.dordavel.channel.desk.android.model.request_body.document.ArticlesRequestBody
import com.dordavel.channel.desk.android.model.request_body.document.FaqsRequestBody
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

import app.network5.DocumentApi2

/**
 * The API client is the only field, and no mutable state of its own is kept.
 */
internal class DocumentDataSourceImpl(
    private val documentApi: DocumentApi2
) : DocumentDataSource {

    override suspend fun getAvailableLanguages(): List<DocumentLanguage> {
        // Unwraps the response so callers receive a plain List<DocumentLanguage> instead of the
        // API wrapper.
        return documentApi.getAvailableLanguages().languages
    }

    override suspend fun getAuthors(
        channelId: String,
        spaceId: String,
        limit: Int,
        since: String?,
        order: String
    ): AuthorsResponse {
        return documentApi.getAuthors(channelId, spaceId, limit, since, order)
    }

    override suspend fun getTopics(
        channelId: String,
        spaceId: String,
        limit: Int,
        since: String?,
        order: String
    ): TopicsResponse {
        return documentApi.getTopics(channelId, spaceId, limit, since, order)
    }

    override suspend fun getCategory(
        channelId: String,
        spaceId: String,
        categoryId: String
    ): CategoryResponse {
        return documentApi.getCategory(channelId, spaceId, categoryId)
    }

    override suspend fun getFaqsCount(
        channelId: String,
        spaceId: String,
        language: String
    ): FaqsCountResponse {
        return documentApi.getFaqsCount(channelId, spaceId, language)
    }

    override suspend fun getArticles(
        channelId: String,
        spaceId: String,
        language: String,
        state: String?,
        topicId: String?,
        limit: Int?,
        since: String?,
        order: String
    ): ArticlesResponse {
        // All eight arguments are positional and five are Strings, so a swapped pair would still
        // compile; keep this order aligned with DocumentApi2.getArticles. A null limit is passed
        // through as is.
        return documentApi.getArticles(channelId, spaceId, language, state, topicId, limit, since, order)
    }

    override suspend fun getSpaces(
        channelId: String,
        tag: String?,
        limit: Int?,
        since: String?,
        order: String?
    ): SpacesResponse {
        // As in getArticles, a null limit is forwarded unchanged.
        return documentApi.getSpaces(channelId, tag, limit, since, order)
    }

    override suspend fun getTopicsCount(channelId: String, spaceId: String): TopicsCountResponse {
        return documentApi.getTopicsCount(channelId, spaceId)
    }

    override suspend fun getArticle(
        channelId: String,
        spaceId: String,
        articleId: String
    ): ArticleResponse {
        return documentApi.getArticle(channelId, spaceId, articleId)
    }

    override suspend fun getRevision(
        channelId: String,
        spaceId: String,
        articleId: String,
        revisionId: String
    ): RevisionResponse {
        return documentApi.getRevision(channelId, spaceId, articleId, revisionId)
    }

    override suspend fun getNavLevel(
        channelId: String,
        spaceId: String,
        categoryId: String,
        language: String
    ): NavLevelResponse {
        // The interface's getNavLevel maps to the API's getCategoryNavLevel, with language
        // forwarded as the last argument.
        return documentApi.getCategoryNavLevel(channelId, spaceId, categoryId, language)
    }

    override suspend fun getSpace(channelId: String, spaceId: String): SpaceResponse {
        return documentApi.getSpace(channelId, spaceId)
    }

    override suspend fun getArticlesCount(
        channelId: String,
        spaceId: String,
        language: String,
        state: String?
    ): ArticlesCountResponse {
        return documentApi.getArticlesCount(channelId, spaceId, language, state)
    }

    override suspend fun getDocumentNavNodes(
        channelId: String,
        spaceId: String,
        language: String
    ): DocumentNavNodesResponse {
        // The interface's getDocumentNavNodes maps to the API's getNavNodes.
        return documentApi.getNavNodes(channelId, spaceId, language)
    }

    override suspend fun getTopic(
        channelId: String,
        spaceId: String,
        topicId: String
    ): TopicResponse {
        return documentApi.getTopic(channelId, spaceId, topicId)
    }

    override suspend fun getFaq(
        channelId: String,
        spaceId: String,
        faqId: String
    ): FaqResponse {
        return documentApi.getFaq(channelId, spaceId, faqId)
    }

    override suspend fun searchArticles(
        channelId: String,
        spaceId: String,
        language: String,
        since: String?,
        order: String,
        query: String?,
        expression: AndExpression?,
        limit: Int
    ): ArticlesResponse {
        // channelId and spaceId stay as separate arguments, while the six search values travel in
        // an ArticlesRequestBody in the same order this method receives them.
        return documentApi.searchArticles(
            channelId,
            spaceId,
            ArticlesRequestBody(language, since, order, query, expression, limit)
        )
    }

    override suspend fun searchFaqs(
        channelId: String,
        spaceId: String,
        language: String,
        query: String,
        expression: AndExpression?,
        since: String?,
        limit: Int,
        sortOrder: String
    ): FaqsResponse {
        // FaqsRequestBody is built as (language, since, sortOrder, query, expression, limit), so
        // sortOrder fills the slot that order fills in searchArticles. since and limit are also
        // moved relative to this method's parameters. For example, query "q", since "s" and limit
        // 20 produce the body (language, "s", sortOrder, "q", expression, 20).
        return documentApi.searchFaqs(channelId, spaceId, FaqsRequestBody(language, since, sortOrder, query, expression, limit))
    }
}
