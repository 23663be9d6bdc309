/*
 * Holds one serializable chat session, which ties a chat in a channel to a person along with its
 * alert, unread, read and watch state. It is exposed through the session, channel-chat and person
 * entity interfaces.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.entity.PersonEntity
import io.channel.desk.android.domain.entity.SessionEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType
import kotlinx.serialization.Serializable

/**
 * Fields left out default to null, except watch (Default), bookmark (false) and version (0), so
 * decoding still works when those keys are absent.
 */
@Suppress("unused")
@Serializable
data class ChatSession(
    val id: String,
    var key: String,
    override var channelId: String,
    override val chatType: ChatType,
    override var chatId: String,
    override val personType: String? = null,
    override val personId: String? = null,
    override val alert: Int? = null,
    override val unread: Int? = null,
    override val readAt: Long? = null,
    override val watch: WatchType = WatchType.Default,
    var updatedAt: Long? = null,
    var createdAt: Long? = null,
    var bookmark: Boolean? = false,
    var allMentionImportant: Boolean? = null,
    val version: Long = 0,
    val teamChatSectionId: String? = null
) : SessionEntity,
    ChannelChatEntity,
    PersonEntity {
    /**
     * Both fields must be equal, so nulls match nulls; a session with no personType or personId
     * counts as owned by (null, null).
     */
    fun isOwnedBy(personType: String?, personId: String?): Boolean =
        personType == this.personType && personId == this.personId
}
