/*
 * Fetches one page of saved indexed messages before a cursor and turns it into a
 * SavedsResponseBundle of display items, the next cursor and translations.
 */
package usecase2

import app.activities2.MessageOnlyItem
import app.activities2.SavedIndexedMessageItem
import app.chat.message.SavedsResponseBundle
import repository.IndexedMessageRepository

class GetSavedsRequestUseCase(
    private val indexedMessageRepository: IndexedMessageRepository
) {
    suspend fun fetchPage(channelId: String, since: String?, limit: Int? = null): SavedsResponseBundle {
        val response = indexedMessageRepository.fetchIndexedMessagesBefore(channelId, since, limit)
        // Newest indexed first
        val items = response.bundles
            ?.sortedByDescending { it.indexedMessage.indexedAt }
            ?.map {
                // An entry needs both chat and message to become a full item; missing either falls
                // back to MessageOnlyItem.
                if (it.chat != null && it.message != null) {
                    SavedIndexedMessageItem(it.indexedMessage, it.message!!, it.chat!!)
                } else {
                    MessageOnlyItem(it.indexedMessage)
                }
            }
        // Null bundles or translations become empty lists.
        return SavedsResponseBundle(
            items = items ?: listOf(),
            next = response.next,
            translatedMessages = response.translatedMessages ?: listOf()
        )
    }
}
