/*
 * Bundles a thread's root message, its message list, a next value, its session and its chat.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.ThreadSession
import kotlinx.serialization.Serializable

/**
 * ThreadBundleResponseSerializer does the decoding, and chat is a var, so it can be reassigned
 * after construction.
 */
@Serializable(with = ThreadBundleResponseSerializer::class)
class ThreadBundleResponse(
    val rootMessage: Message?,
    val messages: List<Message>?,
    val next: String?,
    override val session: ThreadSession?,
    override var chat: Chat?
) : ChatEntityResponse {
}
