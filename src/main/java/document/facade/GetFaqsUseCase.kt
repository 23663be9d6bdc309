/*
 * Turns an optional list of published states into a filter expression and passes it to the
 * repository's FAQ search with the required query, paging and sort order. Only the state filter is
 * supported here, so the expression is either null or an AndExpression holding a single entry.
 */
package document.facade

import com.dordavel.channel.desk.android.enumerate.StringOperator
import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.api.LeafExpression
import com.dordavel.channel.desk.android.model.api.OrExpression
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import com.dordavel.channel.desk.android.model.response.document.FaqsResponse
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.DataType
import repository.DocumentRepository

/**
 * UseCase for retrieving a list of FAQs.
 * Use this to fetch FAQs with optional query, filters, and sorting.
 */
class GetFaqsUseCase(
    private val repository: DocumentRepository
) {
    /**
     * Builds a string Equal leaf; in this class it is only used with the publish_state key.
     */
    private fun createLeafExpression(values: List<String>, key: String) =
        LeafExpression(values = values, operator = StringOperator.Equal, type = DataType.String, key = key)

    suspend fun getFaqs(
        channelId: String,
        spaceId: String,
        language: String,
        query: String,
        publishedStates: List<PublishedState> = emptyList(),
        since: String? = null,
        limit: Int = 50,
        sortOrder: String = "desc"
    ): FaqsResponse {
        val expression = if (publishedStates.isNotEmpty()) {
            // States whose serialNameOrNull is null are dropped; for example, two states with one
            // unnamed yield a leaf holding one value.
            val values = publishedStates.mapNotNull { it.serialNameOrNull() }
            val leaf = createLeafExpression(values, "publish_state")
            AndExpression(listOf(OrExpression(leaf)))
        } else {
            null
        }

        // sortOrder is passed as the repository's sort parameter and defaults to desc.
        return repository.searchFaqs(
            channelId = channelId,
            spaceId = spaceId,
            language = language,
            query = query,
            expression = expression,
            since = since,
            limit = limit,
            sortOrder = sortOrder
        )
    }
}
