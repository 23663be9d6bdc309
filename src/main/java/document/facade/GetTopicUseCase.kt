/*
 * Forwards a topic lookup by channel, space and topic ID to the repository and returns its
 * TopicResponse unchanged.
 */
package document.facade

import com.dordavel.channel.desk.android.model.response.document.TopicResponse
import repository.DocumentRepository

/**
 * UseCase for retrieving a single topic by its ID.
 * Use this to fetch detailed information about a specific topic.
 */
class GetTopicUseCase(
    private val repository: DocumentRepository
) {
    suspend fun getTopic(channelId: String, spaceId: String, topicId: String): TopicResponse =
        repository.getTopic(channelId, spaceId, topicId)
}
