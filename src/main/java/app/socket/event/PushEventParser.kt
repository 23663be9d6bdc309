/*
 * Parses the "push" socket event into a message plus the person who sent it. The first argument
 * must be a JSONObject. Its type field decides how the entity is read, and its refers object
 * supplies the person and, for userChat events, the message. Each nested JSON string is decoded
 * with the shared channel serializer, and any missing piece yields null instead of a payload.
 */
package app.socket.event

import io.channel.desk.android.domain.entity.ChatEntity
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.Person
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString

import org.json.JSONObject

object PushEventParser : EventParser<PushPayload> {
    private const val eventName: String = "push"

    override fun getName(): String {
        return eventName
    }

    // Entities that fail to decode are treated as absent
    override fun parse(event: Array<Any>): PushPayload? {
        val payloadObject = event
            .getOrNull(0) as? JSONObject ?: return null
        // getString throws JSONException when type is absent, so that case escapes as an exception
        // rather than returning null.
        val chatType = payloadObject.getString("type")
        val refers =
            (payloadObject.takeIf { it.has("refers") })
        val referObject = refers?.getJSONObject("refers")
        val chatEntity: ChatEntity? = when (chatType) {
            "userChat" -> payloadObject.getString("entity")?.let {
                runCatching { channelJson.decodeFromString<UserChat>(it) }.getOrNull()
            }
            "message" -> payloadObject.getString("entity")?.let {
                runCatching { channelJson.decodeFromString<Message>(it) }.getOrNull()
            }
            else -> null
        }
        // Precedence is user, then bot, then manager. When refers has none of them, the whole
        // event is dropped at once, before the message is looked at.
        val person: Person? = when {
            referObject?.has("user") == true -> {
                val personJson = referObject.getString("user")
                personJson?.let {
                    runCatching { channelJson.decodeFromString<User>(it) }.getOrNull()
                }
            }

            referObject?.has("bot") == true -> {
                val personJson = referObject.getString("bot")
                personJson?.let {
                    runCatching { channelJson.decodeFromString<Bot>(it) }.getOrNull()
                }
            }

            referObject?.has("manager") == true -> {
                val personJson = referObject.getString("manager")
                personJson?.let {
                    runCatching { channelJson.decodeFromString<Manager>(it) }.getOrNull()
                }
            }

            else -> return null
        }
        // For a message event the entity itself is the message: type message with refers.bot
        // yields PushPayload(entity, bot). For userChat the message comes from refers.message
        // instead.
        val message = when (chatType) {
            "userChat" -> {
                if (referObject?.has("message") == true) {
                    val messageJson = referObject.getString("message")
                    messageJson?.let {
                        runCatching { channelJson.decodeFromString<Message>(it) }.getOrNull()
                    }
                } else {
                    null
                }
            }

            "message" -> chatEntity as? Message
            else -> return null
        }
        
        // A person that failed to decode or a missing message also yields null here.
        return if (person != null && message != null) PushPayload(
            message,
            person
        ) else null
    }
}
