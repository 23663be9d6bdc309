/*
 * Stores each SearchCommandKey as a single string whose text is a JSON object, {"key": category,
 * "value": value.toString()}. The category comes from the private constants at the end of the
 * file. Decoding reverses this: it parses the string with channelJson, chooses the nested
 * serializer from the category, and decodes "value" with channelJson.jsonForDeserialize. Any stage
 * that yields nothing falls back to Message.Chat. A new SearchCommandKey entry therefore needs a
 * branch in serialize and a matching category branch in deserialize.
 */
package io.channel.desk.android.domain.serialization.serializer

import io.channel.desk.android.domain.model.local.SearchCommandKey
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object SearchCommandKeySerializer : KSerializer<SearchCommandKey> {

    private val stringSerializer = String.serializer()
    /**
     * The outer format sees only a plain string; the JSON object structure lives inside that
     * string.
     */
    override val descriptor = stringSerializer.descriptor

    override fun deserialize(decoder: Decoder): SearchCommandKey {
        val encodedString = stringSerializer.deserialize(decoder = decoder)
        // Text that is not a JSON object gives null here rather than throwing, which leads to the
        // Message.Chat fallback two lines down.
        val jsonObject = runCatching<JsonObject> {
            channelJson.decodeFromString(deserializer = JsonObject.serializer(), string = encodedString)
        }.getOrNull()
        // This is null when the object has no "key" field, and a null key takes the else branch
        // below.
        val jsonKey = jsonObject?.get(key = "key")?.jsonPrimitive?.content
        // Without a "value" field, or without a parsed object at all, decoding stops here: for
        // example, the input "abc" returns Message.Chat.
        val jsonValue = jsonObject?.get(key = "value") ?: return SearchCommandKey.Message.Chat

        // Each branch wraps decoding in runCatching. A value that does not belong to the chosen
        // category, such as a Manager key paired with a Message value, becomes null and then
        // Message.Chat.
        return when (jsonKey) {
            ChannelUser -> runCatching<SearchCommandKey> {
                channelJson.jsonForDeserialize.decodeFromJsonElement(
                    deserializer = SearchCommandKey.ChannelUser.serializer(),
                    element = jsonValue,
                )
            }
            Manager -> runCatching<SearchCommandKey> {
                channelJson.jsonForDeserialize.decodeFromJsonElement(
                    deserializer = SearchCommandKey.Manager.serializer(),
                    element = jsonValue,
                )
            }
            TeamChat -> runCatching<SearchCommandKey> {
                channelJson.jsonForDeserialize.decodeFromJsonElement(
                    deserializer = SearchCommandKey.TeamChat.serializer(),
                    element = jsonValue,
                )
            }
            UserChat -> runCatching<SearchCommandKey> {
                channelJson.jsonForDeserialize.decodeFromJsonElement(
                    deserializer = SearchCommandKey.UserChat.serializer(),
                    element = jsonValue,
                )
            }
            Message -> runCatching<SearchCommandKey> {
                channelJson.jsonForDeserialize.decodeFromJsonElement(
                    deserializer = SearchCommandKey.Message.serializer(),
                    element = jsonValue,
                )
            }
            Document -> runCatching<SearchCommandKey> {
                channelJson.jsonForDeserialize.decodeFromJsonElement(
                    deserializer = SearchCommandKey.Document.serializer(),
                    element = jsonValue,
                )
            }
            else -> runCatching<SearchCommandKey> {
                // An unknown or missing category still tries the Message serializer, so a payload
                // labelled with a category not listed here can decode if its value is a Message
                // key.
                channelJson.jsonForDeserialize.decodeFromJsonElement(
                    deserializer = SearchCommandKey.Message.serializer(),
                    element = jsonValue,
                )
            }
        }.getOrNull() ?: SearchCommandKey.Message.Chat
    }

    /**
     * Encodes with encodeString, which keeps the output compatible with the string descriptor and
     * with deserialize's initial string read.
     */
    override fun serialize(encoder: Encoder, value: SearchCommandKey) {
        encoder.encodeString(
            value = buildJsonObject {
                // Because this when is an expression with no else, every SearchCommandKey value
                // must appear here for the code to compile. The category string written here must
                // match a branch in deserialize.
                put(
                    key = "key",
                    value = when (value) {
                        SearchCommandKey.ChannelUser.Segment -> ChannelUser
                        SearchCommandKey.Manager.Role,
                        SearchCommandKey.Manager.Team -> Manager
                        SearchCommandKey.Message.Chat,
                        SearchCommandKey.Message.ParticipatedChatOnly,
                        SearchCommandKey.Message.From,
                        SearchCommandKey.Message.TeamChatPersonType,
                        SearchCommandKey.Message.UserChatPersonType,
                        SearchCommandKey.Message.After,
                        SearchCommandKey.Message.Before -> Message
                        SearchCommandKey.TeamChat.Member,
                        SearchCommandKey.TeamChat.Before,
                        SearchCommandKey.TeamChat.After -> TeamChat
                        SearchCommandKey.UserChat.Before,
                        SearchCommandKey.UserChat.After,
                        SearchCommandKey.UserChat.Assignee,
                        SearchCommandKey.UserChat.Follower,
                        SearchCommandKey.UserChat.Team,
                        SearchCommandKey.UserChat.State,
                        SearchCommandKey.UserChat.Goal,
                        SearchCommandKey.UserChat.Workflow,
                        SearchCommandKey.UserChat.Tag,
                        SearchCommandKey.UserChat.Service,
                        SearchCommandKey.UserChat.Integration,
                        SearchCommandKey.UserChat.MissedReason,
                        SearchCommandKey.UserChat.OneTimeMsg,
                        SearchCommandKey.UserChat.Campaign -> UserChat
                        SearchCommandKey.Document.Author,
                        SearchCommandKey.Document.Topic,
                        SearchCommandKey.Document.PublishState -> Document
                    }
                )
                // The value is written as a JSON string, and deserialize hands that same element
                // to the category's own serializer.
                put(
                    key = "value",
                    value = value.toString()
                )
            }.toString()
        )
    }

}

/**
 * These strings are both written by serialize and compared in deserialize. Changing one alters the
 * stored format, and previously saved keys would then decode through the else branch.
 */
private const val ChannelUser = "channelUser"

private const val Manager = "manager"

private const val TeamChat = "teamChat"

private const val UserChat = "userChat"

private const val Message = "message"

/**
 * Unlike the other categories, this one begins with a capital letter; stored data depends on the
 * exact text.
 */
private const val Document = "Document"
