/*
 * Declares Retrofit suspend endpoints for documents within a channel: spaces, articles and their
 * revisions, topics, categories, authors, navigation nodes, FAQs and the languages documents are
 * available in. Lists page with limit, since and order query parameters, and counts are separate
 * GET calls. Article and FAQ searches POST a request body to a query path. All paths start with a
 * slash, so Retrofit resolves them from the host root.
 */
package app.network5

import com.dordavel.channel.desk.android.model.request_body.document.ArticlesRequestBody
import com.dordavel.channel.desk.android.model.request_body.document.FaqsRequestBody
import com.dordavel.channel.desk.android.model.response.document.ArticleResponse
import com.dordavel.channel.desk.android.model.response.document.ArticlesCountResponse
import com.dordavel.channel.desk.android.model.response.document.ArticlesResponse
import com.dordavel.channel.desk.android.model.response.document.AuthorsResponse
import com.dordavel.channel.desk.android.model.response.document.AvailableDocumentLanguagesResponse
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DocumentApi2 {

    /**
     * Retrofit leaves a null limit out of the query string, while tag, since and order are always
     * sent.
     */
    @GET("/desk/v1/channels/{channelId}/spaces")
    suspend fun getSpaces(
        @Path("channelId") channelId: String,
        @Query("tag") tag: String?,
        @Query("limit") limit: Int?,
        @Query("since") since: String?,
        @Query("order") order: String?
    ): SpacesResponse

    /**
     * Fetches a single space by its id.
     */
    @GET("/desk/v1/channels/{channelId}/spaces/{spaceId}")
    suspend fun getSpace(
        @Path("channelId") channelId: String,
        @Path("spaceId") spaceId: String
    ): SpaceResponse

    /**
     * Counts articles of one language and state without listing them.
     */
    @GET("/desk/v1/channels/{channelId}/spaces/{spaceId}/articles/count")
    suspend fun getArticlesCount(
        @Path("channelId") channelId: String,
        @Path("spaceId") spaceId: String,
        @Query("language") language: String,
        @Query("state") state: String?
    ): ArticlesCountResponse

    /**
     * Search filters travel in ArticlesRequestBody instead of query parameters.
     */
    @POST("/desk/v1/channels/{channelId}/spaces/{spaceId}/articles/query")
    suspend fun searchArticles(
        @Path("channelId") channelId: String,
        @Path("spaceId") spaceId: String,
        @Body articlesRequestBody: ArticlesRequestBody
    ): ArticlesResponse

    /**
     * Fetches one article addressed by both its space and article ids.
     */
    @GET("/desk/v1/channels/{channelId}/spaces/{spaceId}/articles/{articleId}")
    suspend fun getArticle(
        @Path("channelId") channelId: String,
        @Path("spaceId") spaceId: String,
        @Path("articleId") articleId: String
    ): ArticleResponse

    /**
     * Fetches one stored revision of an article, addressed by both its article and revision ids.
     */
    @GET("/desk/v1/channels/{channelId}/spaces/{spaceId}/articles/{articleId}/revisions/{revisionId}")
    suspend fun getRevision(
        @Path("channelId") channelId: String,
        @Path("spaceId") spaceId: String,
        @Path("articleId") articleId: String,
        @Path("revisionId") revisionId: String
    ): RevisionResponse

    /**
     * This list form of articles also filters by topicId; as with getSpaces, only a null limit
     * drops its parameter.
     */
    @GET("/desk/v1/channels/{channelId}/spaces/{spaceId}/articles")
    suspend fun getArticles(
        @Path("channelId") channelId: String,
        @Path("spaceId") spaceId: String,
        @Query("language") language: String,
        @Query("state") state: String?,
        @Query("topicId") topicId: String?,
        @Query("limit") limit: Int?,
        @Query("since") since: String?,
        @Query("order") order: String
    ): ArticlesResponse

    @GET("/desk/v1/channels/{channelId}/spaces/{spaceId}/topics/count")
    suspend fun getTopicsCount(
        @Path("channelId") channelId: String,
        @Path("spaceId") spaceId: String
    ): TopicsCountResponse

    /**
     * Unlike getSpaces and getArticles, limit here is a non-null Int and is always sent.
     */
    @GET("/desk/v1/channels/{channelId}/spaces/{spaceId}/topics")
    suspend fun getTopics(
        @Path("channelId") channelId: String,
        @Path("spaceId") spaceId: String,
        @Query("limit") limit: Int,
        @Query("since") since: String?,
        @Query("order") order: String
    ): TopicsResponse

    @GET("/desk/v1/channels/{channelId}/spaces/{spaceId}/topics/{topicId}")
    suspend fun getTopic(
        @Path("channelId") channelId: String,
        @Path("spaceId") spaceId: String,
        @Path("topicId") topicId: String
    ): TopicResponse

    /**
     * Fetches one category directly by id, apart from the navigation-level calls below.
     */
    @GET("/desk/v1/channels/{channelId}/spaces/{spaceId}/categories/{categoryId}")
    suspend fun getCategory(
        @Path("channelId") channelId: String,
        @Path("spaceId") spaceId: String,
        @Path("categoryId") categoryId: String
    ): CategoryResponse

    /**
     * Pages through authors with the same limit, since and order parameters as getTopics.
     */
    @GET("/desk/v1/channels/{channelId}/spaces/{spaceId}/authors")
    suspend fun getAuthors(
        @Path("channelId") channelId: String,
        @Path("spaceId") spaceId: String,
        @Query("limit") limit: Int,
        @Query("since") since: String?,
        @Query("order") order: String
    ): AuthorsResponse

    /**
     * The escaped dollar signs put literal $categories and $children segments into the URL, and
     * the categoryId argument fills the {entityId} segment. Example: category c1 gives a path
     * ending in nav-nodes/$categories/c1/$children.
     */
    @GET("/desk/v1/channels/{channelId}/spaces/{spaceId}/nav-nodes/\$categories/{entityId}/\$children")
    suspend fun getCategoryNavLevel(
        @Path("channelId") channelId: String,
        @Path("spaceId") spaceId: String,
        @Path("entityId") categoryId: String,
        @Query("language") language: String
    ): NavLevelResponse

    /**
     * Fetches the whole navigation tree of a space in one language, rather than one category's
     * children.
     */
    @GET("/desk/v1/channels/{channelId}/spaces/{spaceId}/nav-nodes/\$all")
    suspend fun getNavNodes(
        @Path("channelId") channelId: String,
        @Path("spaceId") spaceId: String,
        @Query("language") language: String
    ): DocumentNavNodesResponse

    /**
     * Unlike getArticlesCount, the FAQ count filters by language only and takes no state.
     */
    @GET("/desk/v1/channels/{channelId}/spaces/{spaceId}/faqs/count")
    suspend fun getFaqsCount(
        @Path("channelId") channelId: String,
        @Path("spaceId") spaceId: String,
        @Query("language") language: String
    ): FaqsCountResponse

    @GET("/desk/v1/channels/{channelId}/spaces/{spaceId}/faqs/{faqId}")
    suspend fun getFaq(
        @Path("channelId") channelId: String,
        @Path("spaceId") spaceId: String,
        @Path("faqId") faqId: String
    ): FaqResponse

    /**
     * FAQ search mirrors searchArticles, with its filters in FaqsRequestBody.
     */
    @POST("/desk/v1/channels/{channelId}/spaces/{spaceId}/faqs/query")
    suspend fun searchFaqs(
        @Path("channelId") channelId: String,
        @Path("spaceId") spaceId: String,
        @Body faqsRequestBody: FaqsRequestBody
    ): FaqsResponse

    /**
     * Not scoped to a channel or space, and takes no parameters.
     */
    @GET("/general/v1/available/languages")
    suspend fun getAvailableLanguages(): AvailableDocumentLanguagesResponse
}
