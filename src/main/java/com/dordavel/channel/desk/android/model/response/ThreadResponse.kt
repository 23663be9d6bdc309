/*
 * Carries one message with its managers, saved and translated forms, session and chat. It is
 * decoded only through ThreadResponseDeserializer, and message is its sole non-nullable field.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.IndexedMessage
import com.dordavel.channel.desk.android.model.api.TranslatedMessage
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.ThreadSession
import kotlinx.serialization.Serializable

/**
 * Because all decoding goes through ThreadResponseDeserializer, which passes translatedMessage
 * explicitly, the default of null matters only for direct construction.
 */
@Serializable(with = ThreadResponseDeserializer::class)
class ThreadResponse(
    val message: Message,
    val managers: List<Manager>?,
    val savedMessage: IndexedMessage?,
    val translatedMessage: TranslatedMessage? = null,
    override val session: ThreadSession?,
    override var chat: Chat?
) : ChatEntityResponse
