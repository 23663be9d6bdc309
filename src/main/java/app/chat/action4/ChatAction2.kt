/*
 * Lists every action a chat state holder can receive: lifecycle commands, fetch enabling, bundle
 * updates, reversible message IDs, saved-message changes and prototype additions. Because the
 * interface is sealed, a when over it can be exhaustive without an else branch.
 */
package app.chat.action4

import app.chat4.ChatMetaItemsBundle
import app.keys.MessageItemsBundle
import app.saved2.SavedPrototypeItem
import com.dordavel.channel.desk.android.model.api.IndexedMessage

sealed interface ChatAction2 {
    object Init : ChatAction2
    object Reset : ChatAction2
    object Refresh : ChatAction2
    data class EnableFetch(val next: String?) : ChatAction2
    data class UpdateChats(val bundle: ChatMetaItemsBundle) : ChatAction2
    data class UpdateMessages(val bundle: MessageItemsBundle) : ChatAction2
    data class UpdateReversibleMessageId(val messageId: String, val isAdd: Boolean) : ChatAction2

    /**
     * Create and delete carry identical fields, so a handler tells them apart only by type.
     */
    data class CreateSaved(val messageId: String, val indexedMessage: IndexedMessage) : ChatAction2
    data class DeleteSaved(val messageId: String, val indexedMessage: IndexedMessage) : ChatAction2

    data class AddPrototype(val items: List<SavedPrototypeItem>) : ChatAction2
}
