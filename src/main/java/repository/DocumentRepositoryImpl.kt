/*
 * Serves document data by forwarding each call to the remote document source, adding two in-memory
 * caches. The list of available languages is kept after the first non-empty fetch. Per channel and
 * space, a state flow holds the selected language: it is created when the language stream is first
 * collected, seeded from the space's default language, and then changed by setSelectedLanguage.
 * Selection therefore works only after a stream has been collected, and clearLanguageCache
 * discards the map so later requests reseed from the server.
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import app.channel.remote.DocumentDataSource

class DocumentRepositoryImpl(
    private val remoteDocumentSource: DocumentDataSource,
) : DocumentRepository {
    /**
     * An empty list means not loaded yet, so an empty server answer is never kept and is fetched
     * again on every call.
     */
    private var availableLanguages: List<DocumentLanguage> = emptyList()
    /**
     * Keys are the channel id and space id joined by a dash; entries appear only once a language
     * stream has been collected.
     */
    private val selectedLanguageFlows: MutableMap<String, MutableStateFlow<String>> = mutableMapOf()


    /**
     * Returns the stored list when non-empty; otherwise it fetches, stores and returns the result,
     * and a failed fetch leaves the store unchanged.
     */
    override suspend fun getAvailableLanguages(): List<DocumentLanguage> {
        if (availableLanguages.isNotEmpty()) return availableLanguages
        val languages = remoteDocumentSource.getAvailableLanguages()
        availableLanguages = languages
        return availableLanguages
    }

    /**
     * This and the following fetches pass every argument straight to the remote source and return
     * its response as is, with no caching.
     */
    override suspend fun getAuthors(
        channelId: String,
        spaceId: String,
        limit: Int,
        since: String?,
        order: String
    ): AuthorsResponse {
        val response = remoteDocumentSource.getAuthors(channelId, spaceId, limit, since, order)
        return response
    }

    override suspend fun getTopics(
        channelId: String,
        spaceId: String,
        limit: Int,
        since: String?,
        order: String
    ): TopicsResponse {
        val response = remoteDocumentSource.getTopics(channelId, spaceId, limit, since, order)
        return response
    }

    override suspend fun getCategory(
        channelId: String,
        spaceId: String,
        categoryId: String
    ): CategoryResponse {
        val response = remoteDocumentSource.getCategory(channelId, spaceId, categoryId)
        return response
    }

    override suspend fun getFaqsCount(
        channelId: String,
        spaceId: String,
        language: String
    ): FaqsCountResponse {
        val response = remoteDocumentSource.getFaqsCount(channelId, spaceId, language)
        return response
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
        val response = remoteDocumentSource.getArticles(channelId, spaceId, language, state, topicId, limit, since, order)
        return response
    }

    override suspend fun getSpaces(
        channelId: String,
        tag: String?,
        limit: Int?,
        since: String?,
        order: String?
    ): SpacesResponse {
        val response = remoteDocumentSource.getSpaces(channelId, tag, limit, since, order)
        return response
    }

    override suspend fun getTopicsCount(
        channelId: String,
        spaceId: String
    ): TopicsCountResponse {
        val response = remoteDocumentSource.getTopicsCount(channelId, spaceId)
        return response
    }

    override suspend fun getArticle(
        channelId: String,
        spaceId: String,
        articleId: String
    ): ArticleResponse {
        val response = remoteDocumentSource.getArticle(channelId, spaceId, articleId)
        return response
    }

    override suspend fun getRevision(
        channelId: String,
        spaceId: String,
        articleId: String,
        revisionId: String
    ): RevisionResponse {
        val response = remoteDocumentSource.getRevision(channelId, spaceId, articleId, revisionId)
        return response
    }

    override suspend fun getNavLevel(
        channelId: String,
        spaceId: String,
        categoryId: String,
        language: String
    ): NavLevelResponse {
        val response = remoteDocumentSource.getNavLevel(channelId, spaceId, categoryId, language)
        return response
    }

    /**
     * Forwards to the remote getSpace call; getCurrentLanguageCodeStream relies on it for the
     * default language.
     */
    override suspend fun getSpace2(
        channelId: String,
        spaceId: String
    ): SpaceResponse {
        val response = remoteDocumentSource.getSpace(channelId, spaceId)
        return response
    }

    override suspend fun getArticlesCount(
        channelId: String,
        spaceId: String,
        language: String,
        state: String?
    ): ArticlesCountResponse {
        val response = remoteDocumentSource.getArticlesCount(channelId, spaceId, language, state)
        return response
    }

    override suspend fun getNavNodes(
        channelId: String,
        spaceId: String,
        language: String
    ): DocumentNavNodesResponse {
        val response = remoteDocumentSource.getDocumentNavNodes(channelId, spaceId, language)
        return response
    }

    override suspend fun getTopic(
        channelId: String,
        spaceId: String,
        topicId: String
    ): TopicResponse {
        val response = remoteDocumentSource.getTopic(channelId, spaceId, topicId)
        return response
    }

    override suspend fun getFaq(
        channelId: String,
        spaceId: String,
        faqId: String
    ): FaqResponse {
        val response = remoteDocumentSource.getFaq(channelId, spaceId, faqId)
        return response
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
        return remoteDocumentSource.searchArticles(channelId, spaceId, language, since, order, query, expression, limit)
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
        return remoteDocumentSource.searchFaqs(channelId, spaceId, language, query, expression, since, limit, sortOrder)
    }

    /**
     * Removes map entries only; collectors already attached keep their old state flow, which later
     * setSelectedLanguage calls no longer reach.
     */
    override fun clearLanguageCache() {
        selectedLanguageFlows.clear()
    }

    // One state flow per channel and space, seeded with the space's default language on first collection.
    override fun getCurrentLanguageCodeStream(channelId: String, spaceId: String): Flow<String> {
        // For channel c1 and space s1 the key is "c1-s1".
        val cacheKey = "$channelId-$spaceId"
        // When an entry exists, the stored MutableStateFlow itself is returned; otherwise a cold
        // flow is returned, and each collection fetches the space and uses the state flow in the
        // map, putting one there only when none is there yet.
        return selectedLanguageFlows[cacheKey] ?: flow {
            // A network call on every collection of the cold flow; if it fails, the exception
            // reaches the collector and no entry is stored.
            val defaultLanguage = getSpace2(channelId, spaceId).space.defaultLanguage
            // Storing the flow before collecting lets setSelectedLanguage update what this
            // collector sees from then on.
            selectedLanguageFlows.getOrPut(cacheKey) { MutableStateFlow(defaultLanguage) }.collect { language ->
                emit(language)
            }
        }
    }

    /**
     * Does nothing when no stream for the key has been collected yet, so the chosen language is
     * lost in that case; as a StateFlow, setting the current value again emits nothing.
     */
    override fun setSelectedLanguage(channelId: String, spaceId: String, language: String) {
        val cacheKey = "$channelId-$spaceId"
        selectedLanguageFlows[cacheKey]?.value = language
    }
}
