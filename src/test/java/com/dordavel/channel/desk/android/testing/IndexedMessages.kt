/*
 * A page of indexed messages as the server sends the activity feed and the saved messages: each
 * bundle holds its index entry, the message and the team chat it was written in.
 */
package com.dordavel.channel.desk.android.testing

import app.util2.ReportingJson
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Message
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** A message m (id) written by manager m2 in team chat g1 of channel c1, indexed at [indexedAt] for [type]. */
class Indexed(val id: String, val indexedAt: Long, val type: String, val text: String = "Message $id")

fun indexedMessagesPage(vararg messages: Indexed): String = buildJsonObject {
    putJsonArray("managers") {}
    putJsonArray("bots") {}
    putJsonArray("savedMessages") {}
    put("bundles", buildJsonArray {
        messages.forEach { indexed ->
            add(buildJsonObject {
                putJsonObject("indexedMessage") {
                    put("channelId", "c1")
                    put("messageId", indexed.id)
                    put("type", indexed.type)
                    put("indexedAt", indexed.indexedAt)
                    put("chatType", "group")
                    put("chatId", "g1")
                    put("personId", "m2")
                    put("personType", "manager")
                }
                put("message", ReportingJson.json.encodeToJsonElement(message(indexed)))
                put("chat", ReportingJson.json.encodeToJsonElement(Group("g1", "c1", managerIds = listOf("m1", "m2"), title = "Design")))
            })
        }
    })
}.toString()

private fun message(indexed: Indexed) = Message(
    id = indexed.id, channelId = "c1", chatType = ChatType.Group, chatId = "g1", chatKey = "group-g1",
    personType = "manager", personId = "m2", broadcastedMsg = null, threadMsg = null, meetMsg = null,
    threadRoot = null, meetRoot = null, rootMessageId = null, version = 1L, plainText = indexed.text,
    createdAt = indexed.indexedAt, updatedAt = null, requestId = null, language = null, state = null, options = null,
    buttons = null, files = null, form = null, blocks = null, webPage = null, log = null, reactions = null,
    thread = null,
)
