/*
 * Fetches one page of indexed messages after a cursor and turns each bundle into a display item,
 * newest first. The page also carries the response's next cursor and translations.
 */
package app.activities

import com.dordavel.channel.desk.android.model.bundle.IndexedMessageBundle
import app.activities2.ActivitiesIndexedMessageItem
import app.activities2.MessageOnlyItem
import app.activities.model.ActivitiesPage
import repository.IndexedMessageRepository

class ActivitiesRequestUseCase(
    private val indexedMessageRepository: IndexedMessageRepository
) {
    suspend fun fetchActivities(
        channelId: String,
        since: String?,
        limit: Int? = null
    ): ActivitiesPage {
        val response = indexedMessageRepository.fetchIndexedMessagesAfter(channelId, since, limit)

        // Keyed by messageId. It is null when the response has no saved list, and a repeated id
        // keeps the last entry.
        val savedMessageMap = response.savedMessages?.associateBy { it.messageId }
        val items = response.bundles.orEmpty()
            .sortedWith(IndexedAtComparator())
            .map { bundle ->
                val chat = bundle.chat
                val message = bundle.message
                // Bundles lacking a chat or a message are kept as MessageOnlyItem rather than
                // dropped, so the page has one item per bundle.
                if (chat == null || message == null) {
                    return@map MessageOnlyItem(indexedMessage = bundle.indexedMessage)
                }

                // A null map counts as not saved.
                val saved = savedMessageMap?.containsKey(message.id) ?: false

                ActivitiesIndexedMessageItem(
                    indexedMessage = bundle.indexedMessage,
                    message = message,
                    chat = chat,
                    isSaved = saved,
                    indexedMessageType = bundle.indexedMessage.type,
                )
            }
        val translations = response.translatedMessages.orEmpty()

        return ActivitiesPage(
            items = items,
            pagination = response.next,
            translations = translations
        )
    }

    // Newest indexed message first
    private class IndexedAtComparator : Comparator<IndexedMessageBundle> {
        override fun compare(o1: IndexedMessageBundle, o2: IndexedMessageBundle): Int {
            // The arguments are swapped to sort descending. If o1 is older than o2, the result is
            // positive, so o2 comes first. sortedWith is stable, so equal times keep the response
            // order.
            return compareValues(o2.indexedMessage.indexedAt, o1.indexedMessage.indexedAt)
        }
    }
}
