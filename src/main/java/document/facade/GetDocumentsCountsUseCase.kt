/*
 * Starts three repository count requests concurrently inside one coroutineScope and packs their
 * count fields into a FaqWithQnas. Awaiting them one after another does not serialize the work,
 * because all three are already running.
 */
package document.facade

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import repository.DocumentRepository

/**
 * UseCase for retrieving counts of articles, FAQs and topics in a single call.
 *
 * The three counts are requested concurrently; the article count is requested without a state filter.
 */
class GetDocumentsCountsUseCase(
    private val repository: DocumentRepository
) {
    /**
     * Retrieves counts for all document types.
     *
     * @return [FaqWithQnas] containing counts of articles, FAQs, and topics.
     */
    suspend fun getDocumentsCounts(
        channelId: String,
        spaceId: String,
        language: String
    ): FaqWithQnas = coroutineScope {
        // These run as children of coroutineScope, so a failure in any request cancels the other
        // two, and the exception propagates from getDocumentsCounts.
        val articleCountDeferred = async { repository.getArticlesCount(channelId, spaceId, language, null).count }
        val faqCountDeferred = async { repository.getFaqsCount(channelId, spaceId, language).count }
        val topicCountDeferred = async { repository.getTopicsCount(channelId, spaceId).count }

        FaqWithQnas(
            articles = articleCountDeferred.await(),
            faqs = faqCountDeferred.await(),
            topics = topicCountDeferred.await()
        )
    }
}
