/*
 * Passes state, topic, limit, since and order straight to the repository's getArticles
 * positionally, so their order must match that signature. State and topicId default to null, and
 * limit defaults to 50 though it also accepts null.
 */
package document.facade

import com.dordavel.channel.desk.android.model.response.document.ArticlesResponse
import repository.DocumentRepository

/**
 * UseCase for retrieving articles filtered by state and optional topic.
 * Use this for loading articles in specific states.
 */
class GetArticlesByStateUseCase(
    private val repository: DocumentRepository
) {
    suspend fun getArticlesByState(
        channelId: String,
        spaceId: String,
        language: String,
        state: String? = null,
        topicId: String? = null,
        limit: Int? = 50,
        since: String? = null,
        order: String = "desc"
    ): ArticlesResponse = repository.getArticles(channelId, spaceId, language, state, topicId, limit, since, order)
}
