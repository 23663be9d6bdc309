/*
 * Forwards the chat entity's channel id, chat type and chat id, with the message id and emoji
 * name, to removeEmojiReaction and returns its Message.
 */
package app.messages

import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.model.Message

import repository.MessageRepository

class AddMessageReactionUseCase(private val messageRepository: MessageRepository) {
    suspend fun addReaction(entity: ChannelChatEntity, messageId: String, emojiName: String): Message {
        return messageRepository.removeEmojiReaction(entity.channelId, entity.chatType, entity.chatId, messageId, emojiName)
    }
}
