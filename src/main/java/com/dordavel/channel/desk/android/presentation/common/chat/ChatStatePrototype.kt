/*
 * Holds one snapshot of a chat screen's state: the chat with its metadata and first bundle, the
 * loaded, invite and sending message items, paging cursors with their fetch flags, a scroll
 * request and update event, and per-key folding and thread maps.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.state.AlfThread
import app.chat.state.ChatBundle
import app.chat.state.ChatMetadata
import app.chat.state.ScrollRequest
import app.keys.MessageEvent
import io.channel.desk.android.domain.entity.Chat
import log.content.MessageLogContent
import log.content.RootMessageItem
import log.content.SendingMessageItem

/**
 * As a data class, it gets equals, hashCode and copy from these constructor fields, so an updated
 * state is made by copying with changed fields, and two snapshots with equal fields compare equal.
 */
data class ChatStatePrototype<M : ChatMetadata, C : Chat, B : ChatBundle<C>>(
    val metadata: M,
    val chat: Chat,
    val initChatBundle: B,

    val messageItems: List<MessageLogContent<*>>,
    val messageItemsInitialized: Boolean,
    val inviteItems: List<RootMessageItem>,
    val sendingItems: List<SendingMessageItem>,

    val updateEvent: MessageEvent,
    val initialScrollRequest: ScrollRequest,
    val fetchKey: String,
    val lastReadAt: Long?,

    val prev: String?,
    val canFetchPrevious: Boolean,

    val next: String?,
    val canFetchNext: Boolean,

    val logFoldingStates: Map<String, LogFoldingState>,
    val alfThreadMap: Map<String, AlfThread>,
    val defaultUserChatLogFolded: Boolean,
)
