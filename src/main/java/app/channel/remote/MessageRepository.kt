/*
 * Implements MessageApi by forwarding each call to DeskApi, except web page crawling, which goes
 * through ChatApi. Methods that take a ChatType convert it with toUrl before the call, while
 * chatPath methods pass the string through unchanged. Send and reply bodies are rebuilt with
 * PayloadBuilder so that requestId and the caller's payload travel together. Most methods return
 * the desk result unchanged, so its errors reach the caller.
 */
package app.channel.remote

import app.network5.ChatApi
import app.network5.DeskApi
import app.util2.PayloadBuilder
import com.dordavel.channel.desk.android.model.request_body.SubmitRequestBody
import com.dordavel.channel.desk.android.model.request_body.TranslateMessagesRequestBody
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
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.decodeFromString

/**
 * Both collaborators come in through the constructor. channelService serves every method except
 * crawlWebPage, and mediaApi serves only that one.
 */
class MessageRepository(
    private val channelService: DeskApi,
    private val mediaApi: ChatApi,
) : MessageApi {
    override suspend fun getMessageSendError(
        channelId: String,
        userChatId: String,
        messageId: String
    ): MessageSendErrorResponse {
        return channelService.getMessageSendError(channelId, userChatId, messageId)
    }

    override suspend fun addMessageEmoji(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String,
        emojiName: String
    ): MessageResponse {
        return channelService.addReaction(channelId, chatType.toUrl(), chatId, messageId, emojiName)
    }

    override suspend fun updateMessage(
        channelId: String,
        chatPath: String,
        chatId: String,
        messageId: String,
        body: RequestBody
    ): MessageResponse {
        return channelService.updateMessage(channelId, chatPath, chatId, messageId, body)
    }

    override suspend fun replyToMessage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        requestId: String,
        broadcast: Boolean,
        payload: AnyMap
    ): MessageResponse {
        // rootMessageId becomes the desk call's messageId, broadcast becomes its saved flag, and
        // chatType.toUrl() becomes its roomId. The body puts requestId first and then merges
        // payload in.
        return channelService.createThreadMessage(
            channelId = channelId,
            roomId = chatType.toUrl(),
            chatId = chatId,
            messageId = rootMessageId,
            saved = broadcast,
            body =
                PayloadBuilder
                    .create()
                    .putString("requestId", requestId)
                    .merge(payload)
                    .build(),
        )
    }

    /**
     * The timestamp is forwarded as is, and the id comes back in the desk response.
     */
    override suspend fun getUniqueId(timestamp: Long): UniqueIdResponse {
        return channelService.getUniqueId(timestamp)
    }

    override suspend fun getMessages(
        channelId: String,
        chatPath: String,
        chatId: String,
        since: String?,
        limit: Int,
        sortOrder: String,
        logFolded: Boolean
    ): MessageListResponse {
        // All seven values are passed in the declared order, so the since cursor, limit and
        // sortOrder reach the desk call untouched.
        return channelService.getMessages(
            channelId,
            chatPath,
            chatId,
            since,
            limit,
            sortOrder,
            logFolded,
        )
    }

    override suspend fun submitMessage(
        channelId: String,
        userChatId: String,
        messageId: String,
        body: SubmitRequestBody
    ) {
        // Whatever the desk call returns is dropped; only its completion or its exception reaches
        // the caller.
        channelService.submitMessage(channelId, userChatId, messageId, body)
    }

    override suspend fun getMessage(
        channelId: String,
        chatPath: String,
        chatId: String,
        messageId: String
    ): MessageResponse {
        return channelService.deleteMessage(channelId, chatPath, chatId, messageId)
    }

    override suspend fun getIndexedMessage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    ): IndexedMessageResponse {
        return channelService.saveMessage(channelId, chatType.toUrl(), chatId, messageId)
    }

    // Gives up after three seconds; an empty or unparsable page yields null.
    override suspend fun crawlWebPage(channelId: String, url: String): WebPage? {
        // withTimeout throws TimeoutCancellationException once three seconds pass, so a slow page
        // ends with that exception rather than with null.
        return withTimeout(3.seconds) {
            val jsonString =
                mediaApi
                    .fetchWebPage(channelId, url)
                    ?.string() ?: return@withTimeout null
            // Decoding uses the shared Json from channelJson, and runCatching turns any decode
            // exception into null.
            runCatching {
                channelJson.decodeFromString<WebPage>(jsonString)
            }.getOrNull()
        }
    }

    override suspend fun submitCustomForm(channelId: String, formInput: CustomFormInput) {
        // Returns nothing. It completes when the form validation call does, and any exception from
        // that call propagates.
        channelService.validateMessageForm(channelId, formInput)
    }

    override suspend fun sendMessage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        requestId: String,
        payload: AnyMap
    ): MessageResponse {
        // chatType.toUrl() and chatId fill type and typeId. The body is built as in
        // replyToMessage, with requestId put first and payload merged after it.
        return channelService.createMessage(
            channelId = channelId,
            type = chatType.toUrl(),
            typeId = chatId,
            body =
                PayloadBuilder
                    .create()
                    .putString("requestId", requestId)
                    .merge(payload)
                    .build(),
        )
    }

    override suspend fun translateMessages(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageIds: List<String>,
        language: String
    ): TranslatedMessagesResponse {
        // The desk call takes language before the body, and the message ids are wrapped in
        // TranslateMessagesRequestBody rather than sent as a bare list.
        return channelService.translateMessages(
            channelId,
            chatType.toUrl(),
            chatId,
            language,
            TranslateMessagesRequestBody(messageIds),
        )
    }

    override suspend fun removeAllMessageEmojis(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    ): MessageResponse {
        return channelService.getMessage(channelId, chatType.toUrl(), chatId, messageId)
    }

    override suspend fun markMessageAsRead(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    ) {
        channelService.unsaveMessage(
            channelId,
            chatType.toUrl(),
            chatId,
            messageId,
        )
    }

    override suspend fun removeMessageEmoji(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String,
        emojiName: String
    ): MessageResponse {
        // The emoji name is passed as its own argument, as in addMessageEmoji, so both calls
        // address one reaction by the same five values.
        return channelService.removeReaction(
            channelId,
            chatType.toUrl(),
            chatId,
            messageId,
            emojiName,
        )
    }
}
