/*
 * Serves chat messages by calling the remote message API and, for operations that return messages,
 * copying the results into local stores. Read and delete calls run the remote request first and
 * then persist the returned messages, bots and users, so `observeMessage` and `fetch`, which read
 * only the local store, reflect them afterwards. Emoji, saved-message, translation, form, submit
 * and send-error calls only return remote results and write nothing locally. The only state is the
 * four data sources passed to the constructor.
 */
package repository

import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.api.IndexedMessage
import com.dordavel.channel.desk.android.model.request_body.SubmitRequestBody
import com.dordavel.channel.desk.android.model.response.MessageListResponse
import com.dordavel.channel.desk.android.model.response.MessageResponse
import com.dordavel.channel.desk.android.model.response.TranslatedMessagesResponse
import app.entity.toUserEntity
import io.channel.desk.android.database.database.UserDatabase
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.MessageSendError
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.WebPage
import io.channel.desk.android.domain.model.form.CustomFormInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import app.teamchat.repository.BotRepository as LocalBotRepository
import app.teamchat.repository.MessageRepository as LocalMessageRepository
import app.teamchat.repository.UserRepository
import app.channel.remote.MessageApi

internal class MessageRepositoryImpl(
  private val remoteMessageDataSource: MessageApi,
  private val localMessageDataSource: LocalMessageRepository,
  private val localBotDataSource: LocalBotRepository,
  private val localUserDataSource: UserRepository
) : MessageRepository {

  override suspend fun getMessages(
    channelId: String,
    chatPath: String,
    chatId: String,
    since: String?,
    limit: Int,
    sortOrder: String,
    logFolded: Boolean
  ): MessageListResponse {
    // The remote call comes first, so if it throws, nothing is cached for this page.
    val messageModels = remoteMessageDataSource.getMessages(
      channelId, chatPath, chatId, since, limit, sortOrder, logFolded
    )
    // Cache the users, bots and messages of the response locally
    withContext(Dispatchers.IO) {
      // Users in a list response go straight to the `UserDatabase` from the application context as
      // entities. Single-message calls save them through `localUserDataSource` instead.
      messageModels.users?.let {
        UserDatabase.getDao(ChannelDeskApplication.application).saveUsers(
          it.map(User::toUserEntity)
        )
      }
      messageModels.bots?.let { localBotDataSource.saveBots(it) }
      // A null list is skipped. An empty list is still passed to `saveMessages`.
      messageModels.messages?.let {
        localMessageDataSource.saveMessages(it)
      }
      // Root messages go into the same message store as the page's messages, so `fetch` and
      // `observeMessage` can resolve them too.
      messageModels.rootMessages?.let {
        localMessageDataSource.saveMessages(it)
      }
    }
    // The caller gets the remote response unchanged, and only after every local save has finished.
    return messageModels
  }

  override suspend fun deleteMessage(
    channelId: String, chatType: ChatType, chatId: String, messageId: String
  ): Message {
    // Unlike `getMessages`, this does not switch to the IO dispatcher, so the local saves run on
    // the caller's context.
    val messageModel = remoteMessageDataSource.removeAllMessageEmojis(channelId, chatType, chatId, messageId)
    // The message is saved before its optional bot and user, so observers of this id get an update
    // even when no sender is included.
    localMessageDataSource.saveMessage(messageModel.message)
    messageModel.bot?.let { localBotDataSource.saveBot(it) }
    messageModel.user?.let { localUserDataSource.saveUser(it) }
    return messageModel.message
  }

  /**
   * Emits whatever is written to the local store, including writes from `getMessage`,
   * `getMessageResponse` and `deleteMessage`.
   */
  override fun observeMessage(messageId: String): Flow<Message?> {
    return localMessageDataSource.observeMessage(messageId)
  }

  override suspend fun getMessageResponse(
    channelId: String, chatType: ChatType, chatId: String, messageId: String
  ): MessageResponse {
    // Same caching as `getMessage`, but it returns the whole response so callers also get the bot
    // and user.
    val messageModel = remoteMessageDataSource.removeAllMessageEmojis(
      channelId, chatType, chatId, messageId
    )
    localMessageDataSource.saveMessage(messageModel.message)
    messageModel.bot?.let { localBotDataSource.saveBot(it) }
    messageModel.user?.let { localUserDataSource.saveUser(it) }
    return messageModel
  }

  override suspend fun fetchMessage(messageId: String): Message? {
    // Reads only the local store and returns null for a message that was never cached.
    return localMessageDataSource.fetchMessage(messageId)
  }

  override suspend fun translateMessages(
    channelId: String, chatType: ChatType, chatId: String, messageIds: List<String>, language: String
  ): TranslatedMessagesResponse {
    // Translations are returned to the caller and never stored locally.
    return remoteMessageDataSource.translateMessages(
      channelId, chatType, chatId, messageIds, language
    )
  }

  override suspend fun getIndexedMessage(
    channelId: String, chatType: ChatType, chatId: String, messageId: String
  ): IndexedMessage {
    return withContext(Dispatchers.IO) {
      // Only the indexed message is returned. The local message store is not updated.
      remoteMessageDataSource.getIndexedMessage(
        channelId, chatType, chatId, messageId
      ).indexedMessage
    }
  }

  override suspend fun addEmojiReaction(
    channelId: String, chatType: ChatType, chatId: String, messageId: String, emojiCode: String
  ): Message {
    return withContext(Dispatchers.IO) {
      // The updated message is returned but not saved locally, so local observers see the old
      // reactions until the message is fetched again.
      remoteMessageDataSource.removeMessageEmoji(
        channelId, chatType, chatId, messageId, emojiCode
      ).message
    }
  }

  override suspend fun removeEmojiReaction(
    channelId: String, chatType: ChatType, chatId: String, messageId: String, emojiCode: String
  ): Message {
    return withContext(Dispatchers.IO) {
      // Like `deleteEmoji`, the message with the added reaction is not written to the local store.
      remoteMessageDataSource.addMessageEmoji(
        channelId, chatType, chatId, messageId, emojiCode
      ).message
    }
  }

  override suspend fun hideMessage(channelId: String, chatType: ChatType, chatId: String, messageId: String) {
    withContext(Dispatchers.IO) {
      remoteMessageDataSource.markMessageAsRead(channelId, chatType, chatId, messageId)
    }
  }

  override suspend fun submitCustomForm(channelId: String, formInput: CustomFormInput) {
    remoteMessageDataSource.submitCustomForm(channelId, formInput)
  }

  override suspend fun getMessage(
    channelId: String, chatPath: String, chatId: String, messageId: String
  ): Message {
    val response = remoteMessageDataSource.getMessage(
      channelId, chatPath, chatId, messageId
    )
    // The deleted message from the response is saved back, so local observers see its deleted
    // state.
    localMessageDataSource.saveMessage(response.message)
    return response.message
  }

  override suspend fun formatTimestamp(
    timestamp: Long
  ): String {
    // Only the `hex` field of the remote response is returned.
    return remoteMessageDataSource.getUniqueId(timestamp).hex
  }

  override suspend fun submitMessage(
    channelId: String, userChatId: String, messageId: String, body: SubmitRequestBody
  ) {
    remoteMessageDataSource.submitMessage(channelId, userChatId, messageId, body)
  }

  override suspend fun getMessageSendError(
    channelId: String, userChatId: String, messageId: String
  ): MessageSendError {
    return remoteMessageDataSource.getMessageSendError(
      channelId, userChatId, messageId
    ).let {
      // Copies the remote error code and message into the domain type.
      MessageSendError(it.errorCode, it.errorMessage)
    }
  }

  override suspend fun getWebPage(channelId: String, url: String): WebPage? {
    // The crawl result is passed through as is, with null when the remote side returns none.
    return remoteMessageDataSource.crawlWebPage(channelId, url)
  }
}
