/*
 * Builds a filter expression from optional state, author and topic lists, then passes it to the
 * repository's article search along with paging, sort order and the free-text query. Each
 * non-empty list becomes one OrExpression around an Equal string leaf, and all of them are joined
 * under one AndExpression. When every list is empty, the expression is null.
 */
package document.facade

import com.dordavel.channel.desk.android.enumerate.StringOperator
import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.api.LeafExpression
import com.dordavel.channel.desk.android.model.api.OrExpression
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import com.dordavel.channel.desk.android.model.response.document.ArticlesResponse
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.DataType
import repository.DocumentRepository

/**
 * UseCase for retrieving a list of articles.
 * Use this to fetch articles with optional query, filters, and sorting.
 */
class GetArticlesUseCase(
    private val repository: DocumentRepository
) {
    /**
     * Every filter leaf uses string equality on the given key; only the key and the value list
     * differ between filters.
     */
    private fun createLeafExpression(values: List<String>, key: String) =
        LeafExpression(values = values, operator = StringOperator.Equal, type = DataType.String, key = key)

    suspend fun getArticles(
        channelId: String,
        spaceId: String,
        language: String,
        authorIds: List<String> = emptyList(),
        publishedStates: List<PublishedState> = emptyList(),
        topicIds: List<String> = emptyList(),
        since: String? = null,
        order: String = "desc",
        query: String? = null,
        limit: Int = 50
    ): ArticlesResponse {
        // Example: publishedStates empty, authorIds [a1, a2] and topicIds [t1] give an
        // AndExpression of OrExpression(author_id = a1, a2) and OrExpression(topic_id = t1),
        // always in the fixed state, author, topic order.
        val expression = if (
            publishedStates.isNotEmpty() ||
            authorIds.isNotEmpty() ||
            topicIds.isNotEmpty()
        ) {
            val array = mutableListOf<OrExpression>()

            if (publishedStates.isNotEmpty()) {
                // States whose serialNameOrNull is null are dropped, so the leaf may hold fewer
                // values than the states passed in.
                val events = publishedStates.mapNotNull { it.serialNameOrNull() }
                val literals = createLeafExpression(events, "state")
                val expression = OrExpression(literals)
                array += expression
            }

            if (authorIds.isNotEmpty()) {
                val literals = createLeafExpression(authorIds, "author_id")
                val expression = OrExpression(literals)
                array += expression
            }

            if (topicIds.isNotEmpty()) {
                val literals = createLeafExpression(topicIds, "topic_id")
                val expression = OrExpression(literals)
                array += expression
            }

            AndExpression(array.toList())
        } else {
            null
        }

        // since, order, query and limit pass through unchanged; the defaults desc and 50 apply
        // when callers omit them.
        return repository.searchArticles(
            channelId = channelId,
            spaceId = spaceId,
            language = language,
            since = since,
            order = order,
            query = query,
            expression = expression,
            limit = limit
        )
    }
}
