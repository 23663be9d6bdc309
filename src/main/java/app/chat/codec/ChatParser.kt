/*
 * Decodes the nested "chat" element of a JSON object into the Chat model that matches the given
 * ChatType, using the jsonForDeserialize configuration from channelJson. A missing "chat" key
 * or any decoding failure gives null instead of an exception, so callers must handle a null Chat.
 */
package app.chat.codec

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.UserChat
import io.channel.desk.android.domain.serialization.core.channelJson

import kotlinx.serialization.json.JsonObject

object ChatParser {
    fun parse(jsonObject: JsonObject, chatType: ChatType): Chat? {
        // The when has no else branch, so it must list every ChatType, and each branch differs
        // only in the serializer it decodes with.
        return when (chatType) {
            ChatType.Group -> jsonObject["chat"]
                ?.let { chat ->
                    runCatching {
                        with(channelJson.jsonForDeserialize) {
                            decodeFromJsonElement(Group.serializer(), chat)
                        }
                    }.getOrNull()
                }

            ChatType.DirectChat -> jsonObject["chat"]
                ?.let { chat ->
                    runCatching {
                        with(channelJson.jsonForDeserialize) {
                            decodeFromJsonElement(DirectChat.serializer(), chat)
                        }
                    }.getOrNull()
                }

            ChatType.UserChat -> jsonObject["chat"]
                ?.let { chat ->
                    runCatching {
                        with(channelJson.jsonForDeserialize) {
                            decodeFromJsonElement(UserChat.serializer(), chat)
                        }
                    }.getOrNull()
                }
        }
    }
}
