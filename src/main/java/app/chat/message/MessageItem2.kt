/*
 * Pairs a domain Message with its id so it satisfies MessageIdentity.
 */
package app.chat.message

import io.channel.desk.android.domain.model.Message

class MessageItem2(
    override val messageId: String,
    val message: Message
) : MessageIdentity
