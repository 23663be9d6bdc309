/*
 * Declares the suspending message calls for a channel's chats: fetching single, indexed or paged
 * messages, sending messages and threaded replies, edits, emoji reactions, translation, read
 * marking, form submission, send-error lookup, unique-id issue and web page previews. Depending on
 * the method, a chat is addressed either by a ChatType, which the repository turns into a path
 * segment, or by a ready-made chatPath string.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.request_body.SubmitRequestBody
import com.dordavel.channel.desk.android.model.response.IndexedMessageResponse
import com.dordavel.channel.desk.android.model.response.MessageListResponse
import com.dordavel.channel.desk.android.model.response.MessageResponse
import com.dordavel.channel.desk.android.model.response.MessageSendErrorResponse
import com.dordavel.channel.desk.android.model.response.TranslatedMessagesResponse
import com.dordavel.channel.desk.android.model.response.UniqueIdResponse
import okhttp3.RequestBody
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.WebPage
import io.channel.desk.android.domain.model.form.CustomFormInput

interface MessageApi {
    suspend fun getMessageSendError(
        channelId: String,
        userChatId: String,
        messageId: String
    ): MessageSendErrorResponse

    suspend fun addMessageEmoji(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String,
        emojiName: String
    ): MessageResponse

    /**
     * Takes chatPath as a raw string, as getMessages and getMessage do, so the caller must supply
     * the path segment that a ChatType would otherwise produce.
     */
    suspend fun updateMessage(
        channelId: String,
        chatPath: String,
        chatId: String,
        messageId: String,
        body: RequestBody
    ): MessageResponse

    /**
     * requestId is written into the outgoing body ahead of payload, and broadcast is forwarded to
     * the desk call as its saved argument.
     */
    suspend fun replyToMessage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        requestId: String,
        broadcast: Boolean,
        payload: AnyMap
    ): MessageResponse

    suspend fun getUniqueId(timestamp: Long): UniqueIdResponse

    /**
     * Paging uses a since cursor string together with limit and sortOrder. logFolded is passed
     * through untouched.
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

    suspend fun submitMessage(
        channelId: String,
        userChatId: String,
        messageId: String,
        body: SubmitRequestBody
    )

    suspend fun getMessage(
        channelId: String,
        chatPath: String,
        chatId: String,
        messageId: String
    ): MessageResponse

    suspend fun getIndexedMessage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    ): IndexedMessageResponse

    /**
     * Null means the fetch gave no result or the page could not be decoded. A timeout is thrown as
     * an exception, not returned as null.
     */
    suspend fun crawlWebPage(channelId: String, url: String): WebPage?

    suspend fun submitCustomForm(channelId: String, formInput: CustomFormInput)

    /**
     * Same request shape as replyToMessage, without the thread root and the broadcast flag.
     */
    suspend fun sendMessage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        requestId: String,
        payload: AnyMap
    ): MessageResponse

    suspend fun translateMessages(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageIds: List<String>,
        language: String
    ): TranslatedMessagesResponse

    suspend fun removeAllMessageEmojis(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    ): MessageResponse

    suspend fun markMessageAsRead(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    )

    suspend fun removeMessageEmoji(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String,
        emojiName: String
    ): MessageResponse
}
