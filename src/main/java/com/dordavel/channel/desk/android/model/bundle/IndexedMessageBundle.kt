/*
 * Pairs an indexed message with its optional message and chat, decoded by a custom serializer that
 * refuses to encode.
 */
package com.dordavel.channel.desk.android.model.bundle

import com.dordavel.channel.desk.android.model.api.IndexedMessage

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Message

import kotlinx.serialization.Serializable

@Serializable(with = IndexedMessageBundleSerializer::class)
data class IndexedMessageBundle(
  var chat: Chat? = null,
  val message: Message?,
  val indexedMessage: IndexedMessage
)
