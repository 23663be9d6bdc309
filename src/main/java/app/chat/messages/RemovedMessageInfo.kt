/*
 * Holds a root message id and flags describing who removed the message.
 */
package app.chat.messages

class RemovedMessageInfo(
    val removedUserMessageByManager: Boolean,
    val removedByNonWriter: Boolean,
    override val rootMessageId: String,
) : RootMessageInfo
