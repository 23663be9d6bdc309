/*
 * Turns one socket event into a typed action payload, or null when it cannot. The event name given
 * at construction picks the action, and the first event argument must be a JSONObject carrying
 * "type" and "entity" strings. The type picks the domain model that the entity JSON is decoded
 * into and the payload class that wraps it. Some types also decode related models from an optional
 * "refers" object, each of which may be absent. An unknown name or type, or an entity that does
 * not decode, yields null, and any exception thrown while reading is logged and also turned into
 * null.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.ChatBookmark
import com.dordavel.channel.desk.android.model.api.IndexedMessage
import com.dordavel.channel.desk.android.model.api.LiveMeet
import com.dordavel.channel.desk.android.model.api.MeetEventHistory
import com.dordavel.channel.desk.android.model.api.OpenedBadge
import com.dordavel.channel.desk.android.model.api.QueuedBadge
import com.dordavel.channel.desk.android.model.api.UserChatGoal

import app.chat.codec.ChatParser
import app.util2.Logger2
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.model.Account
import io.channel.desk.android.domain.model.AccountBadge
import io.channel.desk.android.domain.model.BillSetting
import io.channel.desk.android.domain.model.ZalviLixLimit
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.ChannelOperation
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.ChatTag
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.FeatureAvailability
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.LivePerson
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.ManagerBadge
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.Online
import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.Role
import io.channel.desk.android.domain.model.Team
import io.channel.desk.android.domain.model.TeamChatSection
import io.channel.desk.android.domain.model.ThreadSession
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat
import io.channel.desk.android.domain.serialization.core.channelJson

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

import org.json.JSONObject

/**
 * The parser is fixed to one event name for its whole life, so the same instance always maps to
 * the same action; as a data class, two parsers with the same name are equal.
 */
data class CRUDEventParser(private val name: String) : EventParser<ActionPayload> {
    override fun getName(): String = name

    override fun parse(event: Array<Any>): ActionPayload? {
        // Only the first event argument is read; an empty array or a first element that is not a
        // JSONObject returns null before the try block is entered.
        val json = event.getOrNull(0) as? JSONObject ?: return null
        return try {
            // Checking both keys up front keeps the later getString calls from throwing for a
            // missing key, so an incomplete event returns null quietly instead of going through
            // the catch and the log.
            if (!json.has("type") || !json.has("entity")) return null
            // Both "update" and "upsert" map to Update, so consumers cannot tell them apart; any
            // other name leaves parse directly with null, since the return inside the when exits
            // the whole method.
            val action = when(name) {
                "create" -> MessageAction.Create
                "update" -> MessageAction.Update
                "delete" -> MessageAction.Delete
                "upsert" -> MessageAction.Update
                else -> return null
            }

            // The entity is read as a string and decoded again by toModel with channelJson, so
            // decoding failures in the entity become null rather than exceptions.
            val entity = json.getString("entity")
            val type = json.getString("type")
            when(type) {
                "channel" -> {
                    // A channel that fails to decode makes the whole result null, while a missing
                    // or undecodable channelOperation refer only leaves that field null in the
                    // payload.
                    val channel = entity.toModel<Channel>() ?: return null
                    // When "refers" is present but is not a JSON object, getJSONObject throws and
                    // the catch block returns null for the whole event.
                    val refers = if (json.has("refers")) json.getJSONObject("refers") else null
                    val channelOperation = parseRefer<ChannelOperation>("channelOperation", refers)
                    ChannelPayload(action, channel, channelOperation)
                }
                "livePerson" -> {
                    val livePerson = entity.toModel<LivePerson>() ?: return null
                    LivePersonPayload(action, livePerson)
                }
                "user" -> {
                    val user = entity.toModel<User>() ?: return null
                    UserPayload(action, user)
                }
                "userChat" -> {
                    val userChat = entity.toModel<UserChat>() ?: return null
                    val refers = if (json.has("refers")) json.getJSONObject("refers") else null
                    // For user chats the "message" refer travels with the chat, and the "user"
                    // refer beside it; either may be null independently.
                    val message = parseRefer<Message>("message", refers)
                    val user = parseRefer<User>("user", refers)
                    UserChatPayload(action, userChat, message, user)
                }
                "group" -> {
                    val group = entity.toModel<Group>() ?: return null
                    GroupPayload(action, group)
                }
                "role" -> {
                    val role = entity.toModel<Role>() ?: return null
                    RolePayload(action, role)
                }
                "message" -> {
                    val message = entity.toModel<Message>() ?: return null
                    val refers = if (json.has("refers")) json.getJSONObject("refers") else null
                    val bot = parseRefer<Bot>("bot", refers)
                    // The same "message" key is read here, but for a message entity the referred
                    // message is passed on as lastMessage, next to the optional referred bot.
                    val lastMessage = parseRefer<Message>("message", refers)
                    MessagePayload(action, message, bot, lastMessage)
                }
                "manager" -> {
                    val manager = entity.toModel<Manager>() ?: return null
                    val refers = if (json.has("refers")) json.getJSONObject("refers") else null
                    // The role refer is optional; a manager still yields a payload when refers or
                    // its "role" entry is missing.
                    val role = parseRefer<Role>("role", refers)
                    ManagerPayload(action, manager, role)
                }
                "account" -> {
                    val account = entity.toModel<Account>() ?: return null
                    AccountPayload(action, account)
                }
                "channelOperation" -> {
                    val channelOperation = entity.toModel<ChannelOperation>() ?: return null
                    ChannelOperationPayload(action, channelOperation)
                }
                "directChat" -> {
                    val directChat = entity.toModel<DirectChat>() ?: return null
                    DirectChatPayload(action, directChat)
                }
                "chatSession" -> {
                    val chatSession = entity.toModel<ChatSession>() ?: return null
                    ChatSessionPayload(action, chatSession)
                }
                "queuedBadge" -> {
                    val queuedBadge = entity.toModel<QueuedBadge>() ?: return null
                    QueuedBadgePayload(action, queuedBadge)
                }
                "messageMeet" -> {
                    val messageMeet = entity.toModel<MessageMeet>() ?: return null
                    MessageMeetPayload(action, messageMeet)
                }
                "chatTag" -> {
                    val chatTag = entity.toModel<ChatTag>() ?: return null
                    ChatTagPayload(action, chatTag)
                }
                "team" -> {
                    val team = entity.toModel<Team>() ?: return null
                    TeamPayload(action, team)
                }
                "accountBadge" -> {
                    val accountBadge = entity.toModel<AccountBadge>() ?: return null
                    AccountBadgePayload(action, accountBadge)
                }
                "managerBadge" -> {
                    val managerBadge = entity.toModel<ManagerBadge>() ?: return null
                    ManagerBadgePayload(action, managerBadge)
                }
                "openedBadge" -> {
                    val openedBadge = entity.toModel<OpenedBadge>() ?: return null
                    OpenedBadgePayload(action, openedBadge)
                }
                "chatBookmark" -> {
                    val chatBookmark = entity.toModel<ChatBookmark>() ?: return null
                    ChatBookmarkPayload(action, chatBookmark)
                }
                "liveMeet" -> {
                    val liveMeet = entity.toModel<LiveMeet>() ?: return null
                    LiveMeetPayload(action, liveMeet)
                }
                "teamChatSection" -> {
                    val teamChatSection = entity.toModel<TeamChatSection>() ?: return null
                    TeamChatSectionPayload(action, teamChatSection)
                }
                "indexedMessage" -> {
                    val indexedMessage = entity.toModel<IndexedMessage>() ?: return null
                    IndexedMessagePayload(action, indexedMessage)
                }
                "meetEventHistory" -> {
                    val meetEventHistory = entity.toModel<MeetEventHistory>() ?: return null
                    val refers = if (json.has("refers")) json.getJSONObject("refers") else null
                    // These refers use getStringOrNull instead of parseRefer: when refers is null
                    // the safe call gives a null receiver, and toModel returns null for a null
                    // receiver, so each related model is simply null.
                    val messageMeet = refers?.getStringOrNull("messageMeet").toModel<MessageMeet>()
                    val manager = refers?.getStringOrNull("manager").toModel<Manager>()
                    val user = refers?.getStringOrNull("user").toModel<User>()
                    // The history's own chatType decides which refer key holds the chat and how
                    // ChatParser interprets it.
                    val chatType = meetEventHistory.chatType
                    // The refer key is the serial name of chatType, falling back to the key
                    // "_Unknown" when it has none. The string is parsed with plain Json, and a
                    // malformed string or a non-object element throws here, so unlike the other
                    // refers a bad chat refer makes the whole event null through the catch.
                    val jsonChat = refers?.getStringOrNull(chatType.serialNameOrNull() ?: "_Unknown")
                        ?.let { Json.parseToJsonElement(it).jsonObject }
                    val chat = if (jsonChat != null) {
                        // The chat object is wrapped as {"chat": ...} before it is handed to
                        // ChatParser together with chatType.
                        ChatParser.parse(JsonObject(mapOf("chat" to jsonChat)), chatType)
                    } else {
                        null
                    }
                    // Only the history itself is required; messageMeet, manager, user and chat may
                    // each be null.
                    MeetEventHistoryPayload(action, meetEventHistory, messageMeet, manager, user, chat)
                }
                "operatorStatus" -> {
                    val operatorStatus = entity.toModel<OperatorStatus>() ?: return null
                    val refers = if (json.has("refers")) json.getJSONObject("refers") else null
                    // As with meet histories, the manager is optional and a null refers object
                    // just leaves it null.
                    val manager = refers?.getStringOrNull("manager").toModel<Manager>()
                    OperatorStatusPayload(action, operatorStatus, manager)
                }
                "online" -> {
                    // Types without refers all follow one pattern: decode the entity, return null
                    // on failure, and otherwise wrap it with the action.
                    val online = entity.toModel<Online>() ?: return null
                    OnlinePayload(action, online)
                }
                "threadSession" -> {
                    val threadSession = entity.toModel<ThreadSession>() ?: return null
                    ThreadSessionPayload(action, threadSession)
                }
                "userChatGoal" -> {
                    val userChatGoal = entity.toModel<UserChatGoal>() ?: return null
                    UserChatGoalPayload(action, userChatGoal)
                }
                "billSetting" -> {
                    // Billing entities follow the same pattern, and a decode failure in one of
                    // them drops only that event.
                    val billSetting = entity.toModel<BillSetting>() ?: return null
                    BillSettingPayload(action, billSetting)
                }
                "zalviLixLimit" -> {
                    val zalviLixLimit = entity.toModel<ZalviLixLimit>() ?: return null
                    ZalviLixLimitPayload(action, zalviLixLimit)
                }
                "currentBillFeatureAvailability" -> {
                    // The event type "currentBillFeatureAvailability" is decoded as
                    // FeatureAvailability, so the type string and the model name differ here.
                    val featureAvailability = entity.toModel<FeatureAvailability>() ?: return null
                    FeatureAvailabilityPayload(action, featureAvailability)
                }
                else -> null
            }
        } catch (e: Exception) {
            // Only the exception message is logged, which may be null; the event is dropped and
            // the caller sees the same null as for an unknown type.
            Logger2.instance.log(e.message)
            null
        }
    }

    /** Decodes this JSON string into [T]; null when the string is absent or cannot be decoded. */
    private inline fun <reified T> String?.toModel(): T? =
        this?.let { runCatching { channelJson.decodeFromString<T>(it) }.getOrNull() }

    /** Decodes the entry [key] of [refers] into [T]; null when there are no refers or no such entry. */
    private inline fun <reified T> parseRefer(key: String, refers: JSONObject?): T? =
        if (refers != null && refers.has(key)) refers.getString(key).toModel<T>() else null
}
