/*
 * Forwards an FAQ lookup by channel, space and FAQ ID to the repository and returns its
 * FaqResponse unchanged.
 */
package document.facade

import com.dordavel.channel.desk.android.model.response.document.FaqResponse
import repository.DocumentRepository

/**
 * UseCase for retrieving a single FAQ by its ID.
 * Use this to fetch detailed information about a specific FAQ.
 */
class GetFaqUseCase(
    private val repository: DocumentRepository
) {
    suspend fun getFaq(channelId: String, spaceId: String, faqId: String): FaqResponse =
        repository.getFaq(channelId, spaceId, faqId)
}
