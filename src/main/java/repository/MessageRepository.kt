/*
 * Declares the message operations for chats: observing and fetching single messages, loading pages
 * of messages, submissions and custom forms, reactions, deletion, hiding, translation, and helpers
 * for web page previews and timestamps. Most calls are suspend functions that take a channel and a
 * chat, addressed either by ChatType or by a chatPath string. observeMessage is the only call that
 * returns a Flow.
 */
package repository

import com.dordavel.channel.desk.android.model.api.IndexedMessage
import com.dordavel.channel.desk.android.model.request_body.SubmitRequestBody
import com.dordavel.channel.desk.android.model.response.MessageListResponse
import com.dordavel.channel.desk.android.model.response.MessageResponse
import com.dordavel.channel.desk.android.model.response.TranslatedMessagesResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.MessageSendError
import io.channel.desk.android.domain.model.WebPage
import io.channel.desk.android.domain.model.form.CustomFormInput
import kotlinx.coroutines.flow.Flow

interface MessageRepository {

    /**
     * [Message] 객체 하나가 필요할 때 이 인터페이스를 쓰면 됩니다.
     */
    fun observeMessage(messageId: String): Flow<Message?>

    suspend fun submitMessage(
        channelId: String,
        userChatId: String,
        messageId: String,
        body: SubmitRequestBody
    )

    suspend fun getMessageSendError(
        channelId: String,
        userChatId: String,
        messageId: String
    ): MessageSendError

    suspend fun getWebPage(
        channelId: String,
        url: String
    ): WebPage?

    /**
     * Declared suspend, so it must be called from a coroutine even though it takes only a
     * timestamp.
     */
    suspend fun formatTimestamp(timestamp: Long): String

    /**
     * Addresses the chat by a path string, while getMessageResponse addresses it by ChatType for
     * the same ids.
     */
    suspend fun getMessage(
        channelId: String,
        chatPath: String,
        chatId: String,
        messageId: String
    ): Message

    suspend fun getMessageResponse(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    ): MessageResponse

    /**
     * Takes only a message id and may return null, unlike getMessage, which needs the full chat
     * address.
     */
    suspend fun fetchMessage(messageId: String): Message?

    suspend fun submitCustomForm(
        channelId: String,
        formInput: CustomFormInput
    )

    /**
     * Returns a Message, so callers can replace their copy of the message with the result.
     */
    suspend fun addEmojiReaction(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String,
        emojiName: String
    ): Message

    suspend fun deleteMessage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String,
    ): Message

    /**
     * Takes several message ids in one call, plus a target language string.
     */
    suspend fun translateMessages(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageIds: List<String>,
        language: String
    ): TranslatedMessagesResponse

    /**
     * The result is nullable, so callers must handle a missing indexed message.
     */
    suspend fun getIndexedMessage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    ): IndexedMessage?

    suspend fun removeEmojiReaction(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String,
        emojiName: String,
    ): Message

    /**
     * Returns nothing, unlike deleteMessage, which returns a Message.
     */
    suspend fun hideMessage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    )

    /**
     * since, limit and sortOrder page through the chat's messages, and logFolded is passed along
     * as given.
     */
    suspend fun getMessages(
        channelId: String,
        chatPath: String,
        chatId: String,
        since: String?,
        limit: Int,
        sortOrder: String,
        logFolded: Boolean
    ): MessageListResponse
}
