/*
 * Forwards a topic listing request to the repository with a default limit of 50, ascending order
 * and an optional since value.
 */
package document.facade

import com.dordavel.channel.desk.android.model.response.document.TopicsResponse
import repository.DocumentRepository

/**
 * UseCase for retrieving a list of topics.
 * Use this to fetch topics with optional pagination.
 */
class GetTopicsUseCase(
    private val repository: DocumentRepository
) {
    suspend fun getTopics(
        channelId: String,
        spaceId: String,
        limit: Int = 50,
        since: String? = null,
        order: String = "asc"
    ): TopicsResponse = repository.getTopics(channelId, spaceId, limit, since, order)
}
