/*
 * Forwards the chat entity's channel id, chat type and chat id, with the message id and emoji
 * name, to addEmojiReaction and returns its Message.
 */
package app.messages

import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.model.Message

import repository.MessageRepository

class RemoveMessageReactionUseCase(private val messageRepository: MessageRepository) {
    suspend fun removeReaction(entity: ChannelChatEntity, messageId: String, emojiName: String): Message {
        return messageRepository.addEmojiReaction(entity.channelId, entity.chatType, entity.chatId, messageId, emojiName)
    }
}
